/*
 * Bridges the platform acceleration sensor to observer callbacks and static x, y, z readings. The
 * first observer registration or axis query creates the single instance, which asks the sensor
 * manager for "acceleration" sensors; when one becomes available, a connection is opened and this
 * instance becomes its data listener. Each data callback updates the static axis values, then
 * notifies every registered observer with them.
 */
package com.sollador.origoNative;

import com.sollador.origoGenerated.AccelerometerObserver;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.sensor.Data;
import javax.microedition.sensor.DataListener;
import javax.microedition.sensor.MeasurementRange;
import javax.microedition.sensor.SensorConnection;
import javax.microedition.sensor.SensorInfo;
import javax.microedition.sensor.SensorListener;
import javax.microedition.sensor.SensorManager;

public class Sensors implements SensorListener,DataListener{
    private SensorInfo[] infos;   
    private MeasurementRange[] ranges;
    
    /**
     * Lazily created singleton; every static entry point creates it before use, so sensor
     * registration happens once.
     */
    static Sensors acm = null; 
    SensorConnection accel = null; 
    static Vector listeners = new Vector();
    
    static double x=0.0;
    static double y=0.0;
    static double z=0.0;
    
    public static void addAccelerometerObserver(AccelerometerObserver observer, boolean immediateEvent) {
        if (acm==null)
            acm = new Sensors();
        // A null observer is still added when immediateEvent is false; immediateEvent triggers no
        // immediate callback here.
        if (immediateEvent==false || observer!=null)
            listeners.addElement(observer);
    }
    public static void removeAccelerometerObserver(AccelerometerObserver observer) {
        listeners.removeElement(observer);
    }
    private Sensors() {
      SensorManager.addSensorListener(this, "acceleration");
   }
    /**
     * Returns the most recently received value, or 0.0 if no data has arrived yet.
     */
    public static double getXAxisAcceleration(){
        if (acm==null)
            acm = new Sensors();
        return x;
       
    }

    public static double getYAxisAcceleration(){
        if (acm==null)
            acm = new Sensors();
        return y;
    }

    public static double getZAxisAcceleration(){
        if (acm==null)
            acm = new Sensors();
        return z;
    }

  public void sensorAvailable(SensorInfo info) {
     String url = info.getUrl();
     Log.print("sensorurl:"+url);
     try {
        accel = (SensorConnection)Connector.open(info.getUrl());
     } catch (IOException e) {
        e.printStackTrace();
        return;
     }
     // A buffer size of 1 delivers each sample as soon as it arrives.
     accel.setDataListener(this, 1);
  }



  public void dataReceived(SensorConnection sensor,Data[] data, boolean error) {
     // The x, y and z axis values are expected at indices 0, 1 and 2;
     // they are converted from m/s^2 to g.
     if(data.length>2){
        // For example, a reading of 19.62 becomes 2.0.
        x = data[0].getDoubleValues()[0]/9.81;
        y = data[1].getDoubleValues()[0]/9.81;
        z = data[2].getDoubleValues()[0]/9.81;

     }
     // Observers are copied into an array first, so an observer that adds or removes itself during
     // its callback does not shift the iteration.
     AccelerometerObserver []obs= new AccelerometerObserver[listeners.size()];
     for (int i =0; i<obs.length;i++)
     {
         obs[i]=(AccelerometerObserver)listeners.elementAt(i);
     }
     for (int i = 0 ; i< obs.length;i++)
     {
        // Exceptions from one observer are swallowed so the remaining observers are still
        // notified.
        try{
         obs[i].handleaccelerometerevent(x, y, z);
        }catch (Throwable e)
        {
        }
        
     }
  }


  /**
   * Changes to the availability of sensors are not handled.
   *
   */
  public void sensorUnavailable(SensorInfo info) {
  }

}

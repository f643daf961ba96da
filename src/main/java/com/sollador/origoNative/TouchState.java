/*
 * A fixed set of four touch states, built only by the private constructor; each prints its own
 * name through toString.
 */
package com.sollador.origoNative;

public class TouchState {
	String mode = "";
	private TouchState(String _mode){
		mode = _mode;
	}
	
	 public static final TouchState PRESSED = new TouchState("PRESSED");
	 public static final TouchState MOVED = new TouchState("MOVED");
	 public static final TouchState RELEASED = new TouchState("RELEASED");
	 public static final TouchState NOT_MOVED = new TouchState("NOT_MOVED");
	 public String toString (){
		 return mode;
	 }
}

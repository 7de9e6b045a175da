/*
 * Lazily creates one shared Singleton on first call, re-checking instance inside a lock on the
 * class.
 */
package app.net.interceptor;

public class Singleton {
	public static Singleton instance = null;

	public  static Singleton getInstance(){
		/**
		 * 为了在并发场景保证对象唯一
		 */
		if (instance == null) {
			synchronized (Singleton.class) {
				if (instance == null) {
					instance = new Singleton();
				}
			}
		}
		return instance;
	}
}

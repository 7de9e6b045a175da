/*
 * Binder contract for a service with two calls, getServiceName and onHeartbeat, each carried by
 * its own transaction code. The service subclasses Stub, whose onTransact checks the interface
 * token, runs the matching method and writes the reply. A client wraps the service's IBinder with
 * asInterface. Across processes it gets a Proxy, which writes the token, calls transact and reads
 * the reply in the same order the stub wrote it. In the same process it gets the stub itself.
 */
package com.lb.timecountdown;

public interface  ITimeServiceAidlInterface  extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements  ITimeServiceAidlInterface
  {
    /**
     * Both ends must use this exact string. The proxy writes it as the interface token, and
     * enforceInterface in onTransact throws SecurityException when the token differs.
     */
    private static final java.lang.String DESCRIPTOR = "com.lb.timecountdown.ITimeServiceAidlInterface";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registers this stub under DESCRIPTOR, so queryLocalInterface on it returns the stub and
      // asInterface can skip the Proxy in the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into a ITimeServiceAidlInterface interface,
     * generating a proxy if needed.
     */
    public static  ITimeServiceAidlInterface asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        // A null binder yields null rather than a Proxy, so callers must check the result before
        // calling.
        return null;
      }
      // When the binder lives in this process, the stub itself is returned and calls skip
      // parceling. Otherwise every call goes through a Proxy.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof  ITimeServiceAidlInterface))) {
        return ((ITimeServiceAidlInterface)iin);
      }
      return new ITimeServiceAidlInterface.Stub.Proxy(obj);
    }
    /**
     * The stub is its own binder; the Proxy instead returns the remote binder it wraps.
     */
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      switch (code)
      {
        // This answers with the descriptor without checking a token first.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(DESCRIPTOR);
          return true;
        }
        case TRANSACTION_getCountdownText:
        {
          // Checks the interface token before doing any work, so a parcel built for another
          // interface is refused.
          data.enforceInterface(DESCRIPTOR);
          // Code TRANSACTION_getCountdownText runs getServiceName, and the proxy sends
          // getServiceName under that same code, so the pairing holds at both ends.
          java.lang.String _result = this.getServiceName();
          // Writes must mirror the proxy's reads: the no-exception marker first, then the string.
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_resetCountdown:
        {
          data.enforceInterface(DESCRIPTOR);
          // The reply holds only the no-exception marker, which the proxy's readException
          // consumes.
          this.onHeartbeat();
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes this stub does not know fall to Binder's own handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    public static class Proxy implements  ITimeServiceAidlInterface
    {
      public android.os.IBinder mRemote;
      public Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      @Override public java.lang.String getServiceName() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Flags 0 make the call synchronous: it blocks until the service has written the reply.
          mRemote.transact(Stub.TRANSACTION_getCountdownText, _data, _reply, 0);
          // Any exception the service side wrote into the reply is rethrown here, before the
          // string is read.
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          // Both parcels are recycled even when transact or readException throws.
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void onHeartbeat() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_resetCountdown, _data, _reply, 0);
          // The void call still waits for the reply, so a failure on the service side surfaces
          // here as an exception.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Codes are offsets from FIRST_CALL_TRANSACTION. Caller and service must use the same
     * numbering, or one method's call runs the other.
     */
    static final int TRANSACTION_getCountdownText = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_resetCountdown = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
  }
  public java.lang.String getServiceName() throws android.os.RemoteException;
  public void onHeartbeat() throws android.os.RemoteException;
}

/*
 * Sends measurement-service calls across a Binder, with one method per remote transaction. The
 * constructor hands the IBinder, the service interface name and the value 1 to the A4.a_2 base.
 * Each method writes its arguments into the Parcel returned by e() and then passes that Parcel
 * with a fixed transaction code: to D when nothing comes back, or to f when a reply Parcel is
 * read. The codes and the order of the writes are the wire contract with the service, so changing
 * either would make the remote side misread the call. Reply Parcels are read once and recycled
 * before the value is returned.
 */
package app.consent;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zzq;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends A4.a_2 implements ForumSheetHost {
    public MeasurementServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 1);
    }

    @Override  
    public final void logEvent(zzaw zzawVar, zzq zzqVar) throws RemoteException {
        // Two parcelables are written in parameter order, event first and zzq second, because the
        // service reads them back in that same order under transaction code 1.
        Parcel e = e();
        com.google.android.gms.internal.measurement.z_2.c(e, zzawVar);
        com.google.android.gms.internal.measurement.z_2.c(e, zzqVar);
        D(e, 1);
    }

    @Override  
    public final void recordActivityEvent(long j, String str, String str2, String str3) throws RemoteException {
        Parcel e = e();
        // The long goes first and the three strings follow in parameter order, which is the layout
        // transaction 10 reads.
        e.writeLong(j);
        e.writeString(str);
        e.writeString(str2);
        e.writeString(str3);
        D(e, 10);
    }

    @Override  
    public final void setDefaultEventParameters(Bundle bundle, zzq zzqVar) throws RemoteException {
        Parcel e = e();
        com.google.android.gms.internal.measurement.z_2.c(e, bundle);
        com.google.android.gms.internal.measurement.z_2.c(e, zzqVar);
        D(e, 19);
    }

    @Override  
    public final void setUserProperty(zzlj zzljVar, zzq zzqVar) throws RemoteException {
        Parcel e = e();
        com.google.android.gms.internal.measurement.z_2.c(e, zzljVar);
        com.google.android.gms.internal.measurement.z_2.c(e, zzqVar);
        D(e, 2);
    }

    @Override  
    public final void resetAppData(zzq zzqVar) throws RemoteException {
        Parcel e = e();
        com.google.android.gms.internal.measurement.z_2.c(e, zzqVar);
        D(e, 4);
    }

    @Override  
    public final void registerApp(zzq zzqVar) throws RemoteException {
        Parcel e = e();
        com.google.android.gms.internal.measurement.z_2.c(e, zzqVar);
        D(e, 6);
    }

    @Override  
    public final void endSession(zzq zzqVar) throws RemoteException {
        Parcel e = e();
        com.google.android.gms.internal.measurement.z_2.c(e, zzqVar);
        D(e, 18);
    }

    @Override  
    public final void onSessionStarted(zzq zzqVar) throws RemoteException {
        Parcel e = e();
        com.google.android.gms.internal.measurement.z_2.c(e, zzqVar);
        D(e, 20);
    }

    @Override  
    public final String getAppInstanceId(zzq zzqVar) throws RemoteException {
        Parcel e = e();
        com.google.android.gms.internal.measurement.z_2.c(e, zzqVar);
        // Unlike the void calls, this one goes through f, and the result is the single string read
        // from the reply Parcel.
        Parcel f = f(e, 11);
        String readString = f.readString();
        // The reply is recycled only after the value has been read out, because a recycled Parcel
        // goes back to the pool and must not be read again.
        f.recycle();
        return readString;
    }

    @Override  
    public final void setConditionalUserProperty(zzac zzacVar, zzq zzqVar) throws RemoteException {
        Parcel e = e();
        com.google.android.gms.internal.measurement.z_2.c(e, zzacVar);
        com.google.android.gms.internal.measurement.z_2.c(e, zzqVar);
        D(e, 12);
    }

    @Override  
    public final byte[] packageEventBytes(zzaw zzawVar, String str) throws RemoteException {
        Parcel e = e();
        com.google.android.gms.internal.measurement.z_2.c(e, zzawVar);
        // The event parcelable and the string travel together under code 9. The reply holds a byte
        // array, which createByteArray reads and which is null if the service wrote a null array.
        e.writeString(str);
        Parcel f = f(e, 9);
        byte[] createByteArray = f.createByteArray();
        f.recycle();
        return createByteArray;
    }

    @Override  
    public final List getConditionalUserProperties(String str, String str2, zzq zzqVar) throws RemoteException {
        Parcel e = e();
        e.writeString(str);
        e.writeString(str2);
        com.google.android.gms.internal.measurement.z_2.c(e, zzqVar);
        Parcel f = f(e, 16);
        // Each element of the reply is rebuilt through zzac.CREATOR, so the service must write a
        // typed list of zzac.
        ArrayList createTypedArrayList = f.createTypedArrayList(zzac.CREATOR);
        f.recycle();
        return createTypedArrayList;
    }

    @Override  
    public final List getUserProperties(String str, String str2, String str3, boolean z) throws RemoteException {
        Parcel e = e();
        e.writeString(null);
        e.writeString(str2);
        e.writeString(str3);
        ClassLoader classLoader = com.google.android.gms.internal.measurement.z_2.a;
        // The boolean goes over the wire as an int: 1 for true and 0 for false.
        e.writeInt(z ? 1 : 0);
        Parcel f = f(e, 15);
        // Each element of the reply list is rebuilt through zzlj.CREATOR.
        ArrayList createTypedArrayList = f.createTypedArrayList(zzlj.CREATOR);
        f.recycle();
        return createTypedArrayList;
    }

    @Override  
    public final List getUserPropertiesForApp(String str, String str2, boolean z, zzq zzqVar) throws RemoteException {
        Parcel e = e();
        e.writeString(str);
        e.writeString(str2);
        ClassLoader classLoader = com.google.android.gms.internal.measurement.z_2.a;
        e.writeInt(z ? 1 : 0);
        // zzq is written last, after the int, matching the parameter order of transaction 14.
        com.google.android.gms.internal.measurement.z_2.c(e, zzqVar);
        Parcel f = f(e, 14);
        ArrayList createTypedArrayList = f.createTypedArrayList(zzlj.CREATOR);
        f.recycle();
        return createTypedArrayList;
    }

    @Override  
    public final List getConditionalUserPropertiesForApp(String str, String str2, String str3) throws RemoteException {
        Parcel e = e();
        e.writeString(null);
        e.writeString(str2);
        e.writeString(str3);
        Parcel f = f(e, 17);
        ArrayList createTypedArrayList = f.createTypedArrayList(zzac.CREATOR);
        f.recycle();
        return createTypedArrayList;
    }
}

/*
 * Row model for `zikir_table` that can also pass between Android components as a Parcelable. Room
 * and the DAO fill it through the public no-argument constructor and the setters, while the Parcel
 * constructor and CREATOR rebuild it from exactly the fields writeToParcel writes.
 */
package ixlezo.ismailaga.database.zikirmatik;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Bu sınıf Zikirmatikler ile ilgili sqllite veritabanı işlemleri için hazırlanmıştır
 */
@Entity(tableName = ZikirEntitiy.TABLE_NAME)
public class ZikirEntitiy implements Parcelable {
    /**
     * ZikirmatikDao and its implementation spell `zikir_table` out literally, so this constant
     * must stay in step with them.
     */
    public static final String TABLE_NAME = "zikir_table";

    @PrimaryKey(autoGenerate = true)
    @NonNull
    @ColumnInfo(name = "zikirId")
    private int zikirId;

    @ColumnInfo(name = "zikirName")
    private String zikirName;

    @ColumnInfo(name = "zikirGoal")
    private int zikirGoal;

    @ColumnInfo(name = "currentZikir")
    private int currentZikir;

    /**
     * Stored as 0 or 1; getIncompleteZikir selects rows where it is 0.
     */
    @ColumnInfo(name = "isCompleted")
    private boolean isCompleted;

    public int getZikirId() {
        return zikirId;
    }

    public void setZikirId(int zikirId) {
        this.zikirId = zikirId;
    }

    public String getZikirName() {
        return zikirName;
    }

    public void setZikirName(String zikirName) {
        this.zikirName = zikirName;
    }

    public int getZikirGoal() {
        return zikirGoal;
    }

    public void setZikirGoal(int zikirGoal) {
        this.zikirGoal = zikirGoal;
    }

    public int getCurrentZikir() {
        return currentZikir;
    }

    public void setCurrentZikir(int currentZikir) {
        this.currentZikir = currentZikir;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written untagged, so this order must match the reads in the Parcel
        // constructor; reordering one shifts every later value.
        dest.writeInt(this.zikirId);
        dest.writeString(this.zikirName);
        dest.writeInt(this.zikirGoal);
        dest.writeInt(this.currentZikir);
        // The flag goes out as one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.isCompleted ? (byte) 1 : (byte) 0);
    }

    /**
     * Required by Room and by ZikirmatikDao_Impl, which build empty instances and fill them with
     * setters.
     */
    public ZikirEntitiy() {
    }

    /**
     * Reads in the same order writeToParcel wrote: id, name, goal, count, flag.
     */
    protected ZikirEntitiy(Parcel in) {
        this.zikirId = in.readInt();
        this.zikirName = in.readString();
        this.zikirGoal = in.readInt();
        this.currentZikir = in.readInt();
        this.isCompleted = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ZikirEntitiy> CREATOR = new Parcelable.Creator<ZikirEntitiy>() {
        @Override
        public ZikirEntitiy createFromParcel(Parcel source) {
            return new ZikirEntitiy(source);
        }

        @Override
        public ZikirEntitiy[] newArray(int size) {
            return new ZikirEntitiy[size];
        }
    };
}

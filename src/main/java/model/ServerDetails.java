/*
 * Carries one server's id, name, country and premium flag between screens as a Parcelable, and
 * compares servers by those four values. writeToParcel and CREATOR must keep the same order (id,
 * name, country, then premium as an int), because the parcel is read back by position. A new field
 * has to be added at the same place in both.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One VPN server as the main screen hands it to the server list (the "nl" extra).
 */
public final class ServerDetails implements Parcelable {
    public static final Parcelable.Creator<ServerDetails> CREATOR = new Parcelable.Creator<ServerDetails>() {
        @Override
        public ServerDetails createFromParcel(Parcel in) {
            // premium comes back true for any nonzero int, which matches the 1 or 0 that
            // writeToParcel writes.
            return new ServerDetails(in.readString(), in.readString(), in.readString(), in.readInt() != 0);
        }

        @Override
        public ServerDetails[] newArray(int size) {
            return new ServerDetails[size];
        }
    };

    public final String id;
    public final String name;
    public final String country;
    public final boolean premium;

    public ServerDetails(String id, String name, String country, boolean premium) {
        this.id = id;
        this.name = name;
        this.country = country;
        this.premium = premium;
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getCountry() {
        return country;
    }

    public final boolean getPremium() {
        return premium;
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(name);
        out.writeString(country);
        out.writeInt(premium ? 1 : 0);
    }

    // Value equality, so the list's diff sees an unchanged server as unchanged.
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServerDetails)) {
            return false;
        }
        ServerDetails that = (ServerDetails) other;
        return premium == that.premium && Objects.equals(id, that.id) && Objects.equals(name, that.name)
                && Objects.equals(country, that.country);
    }

    @Override
    public int hashCode() {
        // Hashes the same four values that equals compares, so equal servers hash alike.
        return Objects.hash(id, name, country, premium);
    }
}

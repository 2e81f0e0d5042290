/*
 * Carries a sloth screen's launch arguments inside a Bundle. toBundle stores the object under the
 * "SlothParams" key, and the Parcelable methods write and read the four fields in one fixed order.
 * The primary environment travels as its name, while the other three fields go through writeValue,
 * so writeToParcel and createFromParcel must change together. Equality and hashing cover all four
 * fields.
 */
package com.yandex.passport.sloth.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.common.account.Environment;
import com.yandex.passport.common.properties.CommonProperties;

import java.util.Objects;

/**
 * What a sloth screen opens: the destination, the environments and the common page properties.
 */
public final class SlothParams implements Parcelable {
    public static final Parcelable.Creator<SlothParams> CREATOR = new Parcelable.Creator<SlothParams>() {
        @Override
        public SlothParams createFromParcel(Parcel parcel) {
            // This class's loader is handed to every readValue call so that it can resolve the
            // classes of the nested values.
            ClassLoader loader = SlothParams.class.getClassLoader();
            // Reads the fields back in writeToParcel's order: destination, environment name,
            // secondary environment, properties. A name that matches no Environment makes valueOf
            // fail.
            return new SlothParams((Destination) parcel.readValue(loader), Environment.valueOf(parcel.readString()),
                (Environment) parcel.readValue(loader), (CommonProperties) parcel.readValue(loader));
        }

        @Override
        public SlothParams[] newArray(int size) {
            return new SlothParams[size];
        }
    };

    public final Destination destination;
    public final Environment environment;
    public final Environment secondaryEnvironment;
    public final CommonProperties properties;

    public SlothParams(Destination destination, Environment environment, Environment secondaryEnvironment, CommonProperties properties) {
        this.destination = destination;
        this.environment = environment;
        this.secondaryEnvironment = secondaryEnvironment;
        this.properties = properties;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Whoever reads this bundle must look the object up under this same key.
        bundle.putParcelable("SlothParams", this);
        return bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(destination);
        // environment must not be null, since name() is called on it, whereas secondaryEnvironment
        // goes through writeValue and may be null.
        parcel.writeString(environment.name());
        parcel.writeValue(secondaryEnvironment);
        parcel.writeValue(properties);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SlothParams)) {
            return false;
        }
        SlothParams other = (SlothParams) o;
        // The two environments are compared by reference, while destination and properties use
        // Objects.equals and may be null.
        return Objects.equals(destination, other.destination) && environment == other.environment
            && secondaryEnvironment == other.secondaryEnvironment && Objects.equals(properties, other.properties);
    }

    @Override
    public int hashCode() {
        return Objects.hash(destination, environment, secondaryEnvironment, properties);
    }

    @Override
    public String toString() {
        return "SlothParams(destination=" + destination + ", environment=" + environment
            + ", secondaryEnvironment=" + secondaryEnvironment + ", properties=" + properties + ')';
    }
}

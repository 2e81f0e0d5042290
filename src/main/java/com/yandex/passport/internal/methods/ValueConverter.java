/*
 * Reads and writes a list of uids as a Parcelable ArrayList under the fixed key "uids".
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

import com.yandex.passport.internal.entities.Uid;

import java.util.ArrayList;
import java.util.List;

/** A list of uids under the "uids" key. */
public class ValueConverter implements BundleParam<List<? extends Uid>> {
    @Override
    public List<? extends Uid> readFromBundle(Bundle bundle) {
        // Sets the class loader so the Uid items can be rebuilt when the list is unparceled.
        bundle.setClassLoader(Uid.class.getClassLoader());
        ArrayList<Uid> uids = bundle.getParcelableArrayList("uids");
        // Only an absent list throws; a stored empty list is returned as an empty list.
        if (uids == null) {
            throw new IllegalStateException("can't get required uids");
        }
        return uids;
    }

    @Override
    public void writeToBundle(Bundle bundle, List<? extends Uid> value) {
        // Copies into a new ArrayList because putParcelableArrayList accepts only ArrayList. Later
        // changes to the caller's list do not reach the Bundle.
        bundle.putParcelableArrayList("uids", new ArrayList<>(value));
    }

    @Override
    public String getKey() {
        return "uids";
    }
}

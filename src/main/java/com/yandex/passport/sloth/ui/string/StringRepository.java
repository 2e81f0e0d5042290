/*
 * Maps SlothStringKey values, or plain names, to int resource ids; get simply calls getResourceId.
 */
package com.yandex.passport.sloth.ui.string;

public interface StringRepository {
    int getResourceId(SlothStringKey slothStringKey);

    int getResourceIdByName(String str);

    default int get(SlothStringKey slothStringKey) {
        return getResourceId(slothStringKey);
    }
}

// Stands for a listener list of the maker's utilities under its shrunk package: listeners are added and walked while others come and go.
package f4;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerList<T> extends CopyOnWriteArrayList<T> {
}

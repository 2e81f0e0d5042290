/*
 * Checked exception family for contact picking, with two fixed outcomes: user cancellation and a
 * null result uri. Each subclass offers a shared instance as well as a public constructor.
 */
package app.picker;

public abstract class PickerException extends Exception {
  public static final class CancelledException extends PickerException {

    public static final CancelledException instance = new CancelledException();

    public CancelledException() {
      super("Contact selection cancelled");
    }
  }

  public static final class NullUriException extends PickerException {
    public static final NullUriException instance = new NullUriException();

    public NullUriException() {
      super("Uri cannot be null");
    }
  }

  public PickerException(String str) {
    super(str);
  }
}

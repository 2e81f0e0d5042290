// Stands for com.google.android.gms.common.api.Api (a Play services API key with its options type); the wallet library isn't served.
package f7;

public final class a_2<O> {
}

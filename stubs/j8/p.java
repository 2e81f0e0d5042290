// Stands for com.google.android.gms.wallet.Wallet: a is its API, a_2 WalletOptions, a_3 its builder (a sets the environment).
package j8;

public final class p {
    public static final f7.a_2<a_2> a = new f7.a_2<>();

    public static final class a_2 {
        public final int environment;

        public a_2(a_3 builder) {
            this.environment = builder.environment;
        }

        public static final class a_3 {
            public int environment = 3;

            public a_3 a(int environment) {
                this.environment = environment;
                return this;
            }
        }
    }
}

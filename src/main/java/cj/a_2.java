package cj;

import bj.e_2;
import bj.q_2;
import bj.q_2$a;

import ii.l_2;

public final class a_2 implements q_2.b_2 {
    public final q_2 a;

    public a_2(q_2$a builder) {
        a = builder;
    }

    @Override
    public final q_2 a(e_2 flagLoader) {
        l_2.f("it", flagLoader);
        return a;
    }
}

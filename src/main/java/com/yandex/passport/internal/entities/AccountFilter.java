/*
 * Holds a primary environment, an optional secondary one and a set of account types, and picks
 * from a list of master accounts those matching both. The Builder gathers these values, and
 * build() hands a copied type set to the constructor. Filters cross process boundaries as a Parcel
 * of three ints that CREATOR reads back in the same order writeToParcel writes them.
 */
package com.yandex.passport.internal.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.api.AccountType;
import com.yandex.passport.common.bitflag.BitFlag;
import com.yandex.passport.common.bitflag.BitFlagSet;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.MasterAccount;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * Which stored accounts a login screen offers: those of the primary (or the secondary) environment
 * whose type is allowed. Without a choice the ordinary kinds are allowed: portal, lite, social and
 * domain accounts.
 */
public final class AccountFilter implements Parcelable {
    public static final Parcelable.Creator<AccountFilter> CREATOR = new Parcelable.Creator<AccountFilter>() {
        @Override
        public AccountFilter createFromParcel(Parcel in) {
            Environment primary = Environment.from(in.readInt());
            // 0 marks a missing secondary environment, so 0 must not be the id of a real
            // environment.
            int secondary = in.readInt();
            EnumSet<AccountType> types = EnumSet.noneOf(AccountType.class);
            int bits = in.readInt();
            for (AccountType type : AccountType.values()) {
                // Bit n set means the type with ordinal n is in the set; with the types at
                // ordinals 0 and 2 the int is 5.
                if ((bits & (1 << type.ordinal())) != 0) {
                    types.add(type);
                }
            }
            return new AccountFilter(primary, secondary == 0 ? null : Environment.from(secondary), types);
        }

        @Override
        public AccountFilter[] newArray(int size) {
            return new AccountFilter[size];
        }
    };

    public final Environment primaryEnvironment;
    public final Environment secondaryEnvironment;
    /**
     * Stored as given rather than copied, and exposed by getAccountTypes, so changes through
     * either reference alter this filter, its equality and its hash.
     */
    public final EnumSet<AccountType> accountTypes;

    public AccountFilter(Environment primaryEnvironment, Environment secondaryEnvironment, EnumSet<AccountType> accountTypes) {
        this.primaryEnvironment = primaryEnvironment;
        this.secondaryEnvironment = secondaryEnvironment;
        this.accountTypes = accountTypes;
    }

    public AccountFilter(Environment primaryEnvironment, Environment secondaryEnvironment, BitFlagSet<AccountType> typeFlags) {
        this(primaryEnvironment, secondaryEnvironment, EnumSet.noneOf(AccountType.class));
        for (AccountType type : AccountType.values()) {
            // Here the mask is decoded by each type's getBit() rather than by ordinal as in the
            // parcel, so the two int forms are separate encodings and must not be mixed.
            if ((typeFlags.wrapped.bits & (1 << type.getBit())) != 0) {
                this.accountTypes.add(type);
            }
        }
    }

    /** The second environment of the filter, if any: the bouncer's web flow serves one environment only. */
    public Environment getValue() {
        return this.secondaryEnvironment;
    }

    public BitFlag getTypeFlags() {
        // Builds a new flag set from the current types on every call.
        return new BitFlagSet<>(this.accountTypes).wrapped;
    }

    public EnumSet<AccountType> getAccountTypes() {
        return this.accountTypes;
    }

    public boolean contains(AccountType type) {
        return this.accountTypes.contains(type);
    }

    public boolean has(AccountType type) {
        return contains(type);
    }

    public boolean onlyIncludes(AccountType type) {
        // False for an empty set, and for a set that holds the type together with any other.
        return this.accountTypes.size() == 1 && this.accountTypes.contains(type);
    }

    public ArrayList<MasterAccount> filter(List<MasterAccount> accounts) {
        ArrayList<MasterAccount> result = new ArrayList<>();
        for (MasterAccount account : accounts) {
            Environment environment = account.uid.environment;
            // An account is kept when its environment equals the primary or the secondary one;
            // with no secondary, equals(null) is false, so only the primary matches. Input order
            // is kept, and an empty list gives an empty result.
            if ((environment.equals(this.primaryEnvironment) || environment.equals(this.secondaryEnvironment))
                    && this.accountTypes.contains(account.getPassportType())) {
                result.add(account);
            }
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The primary environment must be non-null here, or writing throws NullPointerException.
        out.writeInt(this.primaryEnvironment.id);
        out.writeInt(this.secondaryEnvironment == null ? 0 : this.secondaryEnvironment.id);
        int bits = 0;
        for (AccountType type : this.accountTypes) {
            // Java int shifts wrap modulo 32, so this form holds only while AccountType has at
            // most 32 constants.
            bits |= 1 << type.ordinal();
        }
        out.writeInt(bits);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AccountFilter)) {
            return false;
        }
        AccountFilter filter = (AccountFilter) other;
        // Objects.equals is needed because the secondary environment may be null; EnumSet equality
        // ignores the order in which types were added.
        return this.primaryEnvironment.equals(filter.primaryEnvironment)
                && java.util.Objects.equals(this.secondaryEnvironment, filter.secondaryEnvironment)
                && this.accountTypes.equals(filter.accountTypes);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.primaryEnvironment, this.secondaryEnvironment, this.accountTypes);
    }

    public static final class Builder {
        public Environment primaryEnvironment;
        public Environment secondaryEnvironment;
        /**
         * A new builder starts with these four types; setFrom replaces them.
         */
        public final EnumSet<AccountType> types = EnumSet.of(AccountType.PORTAL, AccountType.LITE, AccountType.SOCIAL, AccountType.PDD);

        public Builder() {
        }

        public Builder(AccountFilter filter) {
            // Field initializers run before this body, so the default types are set first and then
            // replaced by the filter's.
            setFrom(filter);
        }

        public Builder setPrimaryEnvironment(Environment environment) {
            this.primaryEnvironment = environment;
            return this;
        }

        public Builder setEnvironment(Environment environment) {
            return setPrimaryEnvironment(environment);
        }

        public Builder setSecondaryEnvironment(Environment environment) {
            this.secondaryEnvironment = environment;
            return this;
        }

        /** Only accounts of this type are offered. */
        public Builder setRequiredType(AccountType type) {
            // Clearing first makes the set hold exactly one type, unlike includeType, which adds
            // to what is there.
            this.types.clear();
            this.types.add(type);
            return this;
        }

        public Builder setAccountType(AccountType type) {
            return setRequiredType(type);
        }

        public Builder includeType(AccountType type) {
            this.types.add(type);
            return this;
        }

        public Builder excludeType(AccountType type) {
            // Removing a type that is not in the set changes nothing.
            this.types.remove(type);
            return this;
        }

        public Builder exclude(AccountType type) {
            return excludeType(type);
        }

        /** The partitions the host asks for; each name must be non-blank. */
        public final List<com.yandex.passport.api.BouncerItem> partitions = new ArrayList<>();

        /**
         * Appends one item per name in array order and keeps duplicates; a null array throws
         * NullPointerException.
         */
        public Builder d(String[] partitions) {
            for (String partition : partitions) {
                this.partitions.add(new com.yandex.passport.api.BouncerItem(partition));
            }
            return this;
        }

        public Builder setFrom(AccountFilter filter) {
            this.primaryEnvironment = filter.primaryEnvironment;
            this.secondaryEnvironment = filter.secondaryEnvironment;
            // Clearing and then adding copies the filter's types into the builder's own set, so
            // later edits to the builder leave the filter untouched.
            this.types.clear();
            this.types.addAll(filter.accountTypes);
            return this;
        }

        /** The primary environment is required. */
        public AccountFilter build() {
            if (this.primaryEnvironment == null) {
                throw new IllegalStateException("You must set primary environment");
            }
            // EnumSet.copyOf of an EnumSet works even when the set is empty, so excluding every
            // type still builds a filter that matches nothing; the copy also keeps later builder
            // changes out of the built filter.
            return new AccountFilter(this.primaryEnvironment, this.secondaryEnvironment, EnumSet.copyOf(this.types));
        }
    }
}

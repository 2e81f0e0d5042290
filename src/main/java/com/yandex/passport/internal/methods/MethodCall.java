/*
 * Models each call of an account API as an object that holds a method name, an ordered list of
 * argument wrappers and a serializer for the reply, and decodes replies that arrive in a Bundle.
 * Each nested subclass fixes its ApiMethodName in the super call. It then builds its argument
 * wrappers from values read out of an incoming Bundle or from typed constructor arguments, and
 * exposes them in a fixed order through getItems. The shared handleResponse first looks for a
 * Throwable under the "exception" key and, only when none is found, passes the bundle to the
 * subclass's serializer. Subclasses that take no arguments keep the empty list set by the base
 * constructor, and some of them are held as single static instances.
 */
package com.yandex.passport.internal.methods;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import app.util.AppHelper;
import com.yandex.passport.api.RequirementState;
import com.yandex.passport.internal.account.AccountData;
import com.yandex.passport.internal.credentials.ClientCredentials;
import com.yandex.passport.internal.entities.AuthCode;
import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.entities.DeviceCode;
import com.yandex.passport.internal.entities.PersonProfile;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.entities.UserCredentials;
import com.yandex.passport.internal.network.response.PaymentAuthArguments;
import com.yandex.passport.internal.properties.AuthorizationUrlProperties;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.util.ClassLoaders;
import app.pelledex.CollectionUtils;
import app.pelledex.ViewExtensionsKt;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.Pair;
import kotlinbase.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import internal.Intrinsics;
import util.ColorResolver;

/**
 * T is the reply type, and getSerializer must return a BundleParam of that same T, because
 * handleResponse decodes every reply that carries no error through that serializer alone.
 */
public abstract class MethodCall<T> {
    /**
     * Set once from the name each subclass passes to super, and final, so a call object cannot be
     * renamed after it is built.
     */
    public final ApiMethodName method;
    /**
     * Always the shared empty list. Subclasses that take arguments leave this field as it is and
     * override getItems to return their own list, so arguments should be read through getItems
     * rather than through this field.
     */
    public final EmptyList items;

    /**
     * Each subclass returns its own serializer. handleResponse consults it only for replies that
     * hold no Throwable under the exception key.
     */
    public abstract BundleParam<T> getSerializer();

    /**
     * Only records the method name. Subclass fields are assigned after this returns, so nothing
     * here can rely on a subclass's arguments or serializer.
     */
    public MethodCall(ApiMethodName apiMethodName) {
        this.method = apiMethodName;
        this.items = EmptyList.INSTANCE;
    }

    /**
     * Default for calls with no arguments, such as EchoMethod and GetCurrentAccountMethod, which
     * report the empty list held in items. Every subclass that builds arguments overrides this
     * with its own ordered list.
     */
    public List<? extends ApiMethod> getItems() {
        return items;
    }

    /**
     * Returns Object rather than T because two kinds of value can come out. One is the value held
     * by a Result built from a reported Throwable; the other is the decoded reply passed through
     * ColorResolver.resolve. Callers have to handle either.
     */
    public final Object handleResponse(Bundle bundle) {
        Result result;
        Intrinsics.checkNotNullParameter("bundle", bundle);
        // Must run before any read: a Bundle unparcels its contents lazily, and without a class
        // loader that can see the app's classes, a Throwable or Parcelable of an app-defined class
        // in the reply may fail to load.
        bundle.setClassLoader(ClassLoaders.getClassLoader());
        // A missing key gives null. A value under the key that is not a Throwable is discarded by
        // the next lines. Both cases therefore fall through to the normal decode path instead of
        // failing.
        Serializable serializable = bundle.getSerializable("exception");
        boolean z = serializable instanceof Throwable;
        if (!z) {
            serializable = null;
        }
        Throwable th = (Throwable) serializable;
        // When a Throwable is present, the rest of the bundle is not read, even if it also holds a
        // value under the serializer's key.
        if (th != null) {
            result = new Result<>(ViewExtensionsKt.fromThrowable(th));
        } else {
            result = null;
        }
        // Example: a reply holding only the serializer's key leaves result null, so
        // getSerializer().readFromBundle decodes it. A reply holding a Throwable under exception
        // returns result.value and skips the serializer entirely.
        return result != null ? result.value : ColorResolver.resolve(getSerializer().readFromBundle(bundle));
    }

    /**
     * Takes two arguments read from the incoming bundle, a uid and a track URI, and expects a
     * Boolean reply decoded by AcceptedOrDeclinedMethod.
     */
    public static final class AcceptAuthInTrackMethod extends MethodCall<Boolean> {
        public final UidMethod uid;
        public final TrackUriMethod trackUri;
        /**
         * Inline field initializers run after super returns but before the rest of the constructor
         * body, so the serializer is already set while the bundle is being read.
         */
        public final AcceptedOrDeclinedMethod serializer = AcceptedOrDeclinedMethod.INSTANCE;
        public final List<ApiMethod<? extends Parcelable>> params;

        public AcceptAuthInTrackMethod(Bundle bundle) {
            super(ApiMethodName.AcceptAuthInTrack);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.uid = new UidMethod(PassportUidMethod.INSTANCE.readFromBundle(bundle));
            this.trackUri = new TrackUriMethod(TrackUriParam.INSTANCE.readFromBundle(bundle));
            // The array order fixes what getItems reports: the uid first, then the track URI. New
            // arguments added here change that sequence for every reader of the list.
            this.params = CollectionUtils.listOf(new ApiMethod[]{uid, trackUri});
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<ApiMethod<? extends Parcelable>> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<Boolean> getSerializer() {
            return serializer;
        }
    }

    /**
     * Takes three arguments read from the bundle: a uid, a device code string and a client id.
     * Nothing is returned, so the serializer decodes Unit.
     */
    public static final class AcceptDeviceAuthorizationMethod extends MethodCall<Unit> {
        public final UidMethod uid;
        public final OAuthTokenMethodFactory code;
        public final ClientIdMethod client;
        public final AppHelper serializer = AppHelper.sharedInstance;
        public final List<ApiMethod<? extends Object>> params;

        public AcceptDeviceAuthorizationMethod(Bundle bundle) {
            super(ApiMethodName.AcceptDeviceAuthorization);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.uid = new UidMethod(PassportUidMethod.INSTANCE.readFromBundle(bundle));
            // The device code is read as a plain string and wrapped with trailing integer 3. The
            // same wrapper class is built with 0, 1 and 2 elsewhere in this file, so the integer
            // is part of what distinguishes this argument and has to be kept when the line is
            // copied.
            this.code = new OAuthTokenMethodFactory(DeviceCodeParam.INSTANCE.readString(bundle), 3);
            // ClientIdMethod is built here with trailing integer 0; SendAuthToTrackMethod builds
            // it from a different key with 1.
            this.client = new ClientIdMethod(ClientIdKey.INSTANCE.readFromBundle(bundle), 0);
            // Item order is uid, device code, client id, matching the order the fields are
            // assigned above.
            this.params = CollectionUtils.listOf(new ApiMethod[]{uid, code, client});
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<ApiMethod<? extends Object>> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<Unit> getSerializer() {
            return serializer;
        }
    }

    /**
     * Adds an account from auto-login properties and a master token string, and expects the
     * resulting AccountData, decoded by PassportAccountKey.
     */
    public static final class AddAccountMethod extends MethodCall<AccountData> {
        public final AutoLoginPropertiesMethod clientParam;
        public final SessionMethod param;
        public final PassportAccountKey serializer = PassportAccountKey.INSTANCE;
        public final List<ApiMethod<? extends Object>> params;

        public AddAccountMethod(Bundle bundle) {
            super(ApiMethodName.AddAccount);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.clientParam = new AutoLoginPropertiesMethod(AutoLoginPropertiesParam.INSTANCE.readFromBundle(bundle));
            // The master token is read as a string and wrapped in SessionMethod with trailing
            // integer 1. SessionMethod also wraps a cookie, a track id string and a person profile
            // elsewhere in this file, so its type alone does not show which argument it holds.
            this.param = new SessionMethod(MasterTokenKey.INSTANCE.readString(bundle), 1);
            // Properties come first and the master token second; getItems returns the list in
            // exactly this order.
            this.params = CollectionUtils.listOf(new ApiMethod[]{clientParam, param});
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<ApiMethod<? extends Object>> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<AccountData> getSerializer() {
            return serializer;
        }
    }

    /**
     * Takes one argument, an authorization code read by PassportCodeKey, and replies with
     * AccountData. PassportCodeKey is also the reply serializer of the GetCode calls below, so a
     * code produced by those calls travels in the same bundle format as it does here.
     */
    public static final class AuthorizeByCodeMethod extends MethodCall<AccountData> {
        public final AuthMethod param;
        public final PassportAccountKey serializer = PassportAccountKey.INSTANCE;
        public final List<AuthMethod> params;

        public AuthorizeByCodeMethod(Bundle bundle) {
            super(ApiMethodName.AuthorizeByCode);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.param = new AuthMethod(PassportCodeKey.INSTANCE.readFromBundle(bundle));
            // singletonList gives a one-element list, so getItems reports exactly one item for
            // this call.
            this.params = CollectionUtils.singletonList(param);
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<AuthMethod> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<AccountData> getSerializer() {
            return serializer;
        }
    }

    /**
     * Takes one argument, a cookie read by PassportCookieKey, and replies with AccountData. It
     * uses the one-argument SessionMethod constructor, unlike AddAccountMethod's two-argument
     * form.
     */
    public static final class AuthorizeByCookieMethod extends MethodCall<AccountData> {
        public final SessionMethod param;
        public final PassportAccountKey serializer = PassportAccountKey.INSTANCE;
        public final List<SessionMethod> params;

        public AuthorizeByCookieMethod(Bundle bundle) {
            super(ApiMethodName.AuthorizeByCookie);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.param = new SessionMethod(PassportCookieKey.INSTANCE.readFromBundle(bundle));
            this.params = CollectionUtils.singletonList(param);
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<SessionMethod> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<AccountData> getSerializer() {
            return serializer;
        }
    }

    /**
     * Takes auto-login properties and a device code string, and replies with AccountData.
     */
    public static final class AuthorizeByDeviceCodeMethod extends MethodCall<AccountData> {
        public final AutoLoginPropertiesMethod client;
        public final OAuthTokenMethodFactory code;
        public final PassportAccountKey serializer = PassportAccountKey.INSTANCE;
        public final List<ApiMethod<? extends Object>> params;

        public AuthorizeByDeviceCodeMethod(Bundle bundle) {
            super(ApiMethodName.AuthorizeByDeviceCode);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.client = new AutoLoginPropertiesMethod(AutoLoginPropertiesParam.INSTANCE.readFromBundle(bundle));
            // This is the same wrapper class AcceptDeviceAuthorizationMethod uses for its device
            // code, but it reads through DeviceCodeStringMethod and uses trailing integer 0
            // instead of 3, so the two calls are not interchangeable.
            this.code = new OAuthTokenMethodFactory(DeviceCodeStringMethod.INSTANCE.readString(bundle), 0);
            this.params = CollectionUtils.listOf(new ApiMethod[]{client, code});
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<ApiMethod<? extends Object>> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<AccountData> getSerializer() {
            return serializer;
        }
    }

    /**
     * Takes auto-login properties and a string read by OauthTokenKey, and replies with
     * AccountData.
     */
    public static final class AuthorizeByRawJsonMethod extends MethodCall<AccountData> {
        public final AutoLoginPropertiesMethod client;
        public final OAuthTokenMethodFactory param;
        public final PassportAccountKey serializer = PassportAccountKey.INSTANCE;
        public final List<ApiMethod<? extends Object>> params;

        public AuthorizeByRawJsonMethod(Bundle bundle) {
            super(ApiMethodName.AuthorizeByRawJson);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.client = new AutoLoginPropertiesMethod(AutoLoginPropertiesParam.INSTANCE.readFromBundle(bundle));
            // Trailing integer 2 separates this wrapper from the device-code uses of the same
            // class above.
            this.param = new OAuthTokenMethodFactory(OauthTokenKey.INSTANCE.readString(bundle), 2);
            this.params = CollectionUtils.listOf(new ApiMethod[]{client, param});
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<ApiMethod<? extends Object>> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<AccountData> getSerializer() {
            return serializer;
        }
    }

    /**
     * Takes one track id, read by TrackIdMethod and wrapped in AuthMethod, and replies with
     * AccountData.
     */
    public static final class AuthorizeByTrackIdMethod extends MethodCall<AccountData> {
        public final AuthMethod param;
        public final PassportAccountKey serializer = PassportAccountKey.INSTANCE;
        public final List<AuthMethod> params;

        public AuthorizeByTrackIdMethod(Bundle bundle) {
            super(ApiMethodName.AuthorizeByTrackId);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.param = new AuthMethod(TrackIdMethod.INSTANCE.readFromBundle(bundle));
            this.params = CollectionUtils.singletonList(param);
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<AuthMethod> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<AccountData> getSerializer() {
            return serializer;
        }
    }

    /**
     * Built from a UserCredentials object passed in directly rather than from a bundle, so no
     * bundle key is involved in building it.
     */
    public static final class AuthorizeByUserCredentialsMethod extends MethodCall<AccountData> {
        public final StashCellMethod param;
        public final PassportAccountKey serializer = PassportAccountKey.INSTANCE;
        public final List<StashCellMethod> params;

        public AuthorizeByUserCredentialsMethod(UserCredentials userCredentials) {
            super(ApiMethodName.AuthorizeByUserCredentials);
            // The one-argument StashCellMethod constructor holds the credentials. The same class
            // with a trailing integer wraps a device name and a stash cell key elsewhere in this
            // file.
            this.param = new StashCellMethod(userCredentials);
            this.params = CollectionUtils.singletonList(param);
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<StashCellMethod> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<AccountData> getSerializer() {
            return serializer;
        }
    }

    /**
     * Takes only a uid read by PassportUidMethod and returns Unit. DowngradeAccountMethod,
     * DropAllTokensByUidMethod, LogoutMethod and several other calls below share this exact shape,
     * differing only in the name passed to super.
     */
    public static final class CorruptMasterTokenMethod extends MethodCall<Unit> {
        public final UidMethod param;
        public final AppHelper serializer = AppHelper.sharedInstance;
        public final List<UidMethod> params;

        public CorruptMasterTokenMethod(Bundle bundle) {
            super(ApiMethodName.CorruptMasterToken);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.param = new UidMethod(PassportUidMethod.INSTANCE.readFromBundle(bundle));
            this.params = CollectionUtils.singletonList(param);
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<UidMethod> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<Unit> getSerializer() {
            return serializer;
        }
    }

    /**
     * Same shape as CorruptMasterTokenMethod: a single uid argument and a Unit reply.
     */
    public static final class DowngradeAccountMethod extends MethodCall<Unit> {
        public final UidMethod param;
        public final AppHelper serializer = AppHelper.sharedInstance;
        public final List<UidMethod> params;

        public DowngradeAccountMethod(Bundle bundle) {
            super(ApiMethodName.DowngradeAccount);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.param = new UidMethod(PassportUidMethod.INSTANCE.readFromBundle(bundle));
            this.params = CollectionUtils.singletonList(param);
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<UidMethod> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<Unit> getSerializer() {
            return serializer;
        }
    }

    /**
     * Same shape as the other uid-only calls. Only the ApiMethodName constant tells them apart
     * when the call is dispatched.
     */
    public static final class DropAllTokensByUidMethod extends MethodCall<Unit> {
        public final UidMethod param;
        public final AppHelper serializer = AppHelper.sharedInstance;
        public final List<UidMethod> params;

        public DropAllTokensByUidMethod(Bundle bundle) {
            super(ApiMethodName.DropAllTokensByUid);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.param = new UidMethod(PassportUidMethod.INSTANCE.readFromBundle(bundle));
            this.params = CollectionUtils.singletonList(param);
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<UidMethod> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<Unit> getSerializer() {
            return serializer;
        }
    }

    /**
     * Built from a ClientToken directly, not parsed from a bundle; the result is Unit.
     */
    public static final class DropTokenMethod extends MethodCall<Unit> {
        /**
         * The single argument; getItems reports it as a one-element list.
         */
        public final PassportClientTokenMethod param;
        public final AppHelper serializer = AppHelper.sharedInstance;
        public final List<PassportClientTokenMethod> params;

        public DropTokenMethod(ClientToken accessToken) {
            super(ApiMethodName.DropToken);
            this.param = new PassportClientTokenMethod(accessToken);
            this.params = CollectionUtils.singletonList(param);
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<PassportClientTokenMethod> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<Unit> getSerializer() {
            return serializer;
        }
    }

    /**
     * Takes no arguments and holds no INSTANCE, so each use constructs a new object. getItems
     * falls back to the inherited empty list.
     */
    public static final class EchoMethod extends MethodCall<Unit> {
        public final AppHelper serializer = AppHelper.sharedInstance;

        public EchoMethod() {
            super(ApiMethodName.Echo);
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<Unit> getSerializer() {
            return serializer;
        }
    }

    /**
     * Takes a machine-readable login read as a string and wrapped in AuthMethod, and replies with
     * AccountData. AuthMethod also wraps a code, a track id and payment arguments elsewhere, with
     * different parameter types.
     */
    public static final class GetAccountByMachineReadableLoginMethod extends MethodCall<AccountData> {
        public final AuthMethod param;
        public final PassportAccountKey serializer = PassportAccountKey.INSTANCE;
        public final List<AuthMethod> params;

        public GetAccountByMachineReadableLoginMethod(Bundle bundle) {
            super(ApiMethodName.GetAccountByMachineReadableLogin);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.param = new AuthMethod(MachineReadableLoginKey.INSTANCE.readString(bundle));
            this.params = CollectionUtils.singletonList(param);
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<AuthMethod> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<AccountData> getSerializer() {
            return serializer;
        }
    }

    /**
     * Takes an account name read as a string and wrapped in LoginMethod with trailing integer 0,
     * and replies with AccountData.
     */
    public static final class GetAccountByNameMethod extends MethodCall<AccountData> {
        public final LoginMethod param;
        public final PassportAccountKey serializer = PassportAccountKey.INSTANCE;
        public final List<LoginMethod> params;

        public GetAccountByNameMethod(Bundle bundle) {
            super(ApiMethodName.GetAccountByName);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.param = new LoginMethod(AccountNameMethod.INSTANCE.readString(bundle), 0);
            this.params = CollectionUtils.singletonList(param);
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<LoginMethod> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<AccountData> getSerializer() {
            return serializer;
        }
    }

    /**
     * Takes a Uid object directly instead of a bundle. Its result is decoded by the same
     * PassportAccountKey used by the other account lookups.
     */
    public static final class GetAccountByUidMethod extends MethodCall<AccountData> {
        public final UidMethod param;
        public final PassportAccountKey serializer = PassportAccountKey.INSTANCE;
        public final List<UidMethod> params;

        public GetAccountByUidMethod(Uid uid) {
            super(ApiMethodName.GetAccountByUid);
            this.param = new UidMethod(uid);
            this.params = CollectionUtils.singletonList(param);
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<UidMethod> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<AccountData> getSerializer() {
            return serializer;
        }
    }

    /**
     * Takes a uid and replies with a Uri decoded by UriParam. UpdateAvatarMethod uses the same
     * UriParam to read its avatar argument.
     */
    public static final class GetAccountManagementUrlMethod extends MethodCall<Uri> {
        public final UidMethod param;
        public final UriParam serializer = UriParam.INSTANCE;
        public final List<UidMethod> params;

        public GetAccountManagementUrlMethod(Bundle bundle) {
            super(ApiMethodName.GetAccountManagementUrl);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.param = new UidMethod(PassportUidMethod.INSTANCE.readFromBundle(bundle));
            this.params = CollectionUtils.singletonList(param);
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<UidMethod> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<Uri> getSerializer() {
            return serializer;
        }
    }

    /**
     * Takes a uid and an upgrader value read by UpgraderKey, and replies with a RequirementState
     * decoded by UpgradeStatusSerializer.
     */
    public static final class GetAccountUpgradeStatusMethod extends MethodCall<RequirementState> {
        public final UidMethod uid;
        public final UpgraderMethod upgraderParam;
        public final UpgradeStatusSerializer serializer = UpgradeStatusSerializer.INSTANCE;
        public final List<ApiMethod<? extends Object>> params;

        public GetAccountUpgradeStatusMethod(Bundle bundle) {
            super(ApiMethodName.GetAccountUpgradeStatus);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.uid = new UidMethod(PassportUidMethod.INSTANCE.readFromBundle(bundle));
            this.upgraderParam = new UpgraderMethod(UpgraderKey.INSTANCE.readFromBundle(bundle));
            this.params = CollectionUtils.listOf(new ApiMethod[]{uid, upgraderParam});
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<ApiMethod<? extends Object>> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<RequirementState> getSerializer() {
            return serializer;
        }
    }

    /**
     * Takes one filter argument read by AccountFilterParam and replies with a list of AccountData
     * decoded by AccountsListSerializer.
     */
    public static final class GetAccountsListMethod extends MethodCall<List<? extends AccountData>> {
        public final ConfigMethod param;
        public final List<ConfigMethod> params;
        /**
         * Declared after params but initialized inline, so it is set before the constructor body
         * runs; params is assigned later, in the body.
         */
        public final AccountsListSerializer serializer = AccountsListSerializer.INSTANCE;

        public GetAccountsListMethod(Bundle bundle) {
            super(ApiMethodName.GetAccountsList);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.param = new ConfigMethod(AccountFilterParam.INSTANCE.readFromBundle(bundle));
            this.params = CollectionUtils.singletonList(param);
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<ConfigMethod> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<List<? extends AccountData>> getSerializer() {
            return serializer;
        }
    }

    /**
     * Takes turbo-app properties wrapped in LoginMethod and replies with a ClientToken decoded by
     * JwtTokenKey, the same serializer GetTurboAppUserInfoMethod uses.
     */
    public static final class GetAnonymizedUserInfoMethod extends MethodCall<ClientToken> {
        public final LoginMethod param;
        public final JwtTokenKey serializer = JwtTokenKey.INSTANCE;
        public final List<LoginMethod> params;

        public GetAnonymizedUserInfoMethod(Bundle bundle) {
            super(ApiMethodName.GetAnonymizedUserInfo);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.param = new LoginMethod(TurboAppAuthPropertiesMethod.INSTANCE.readFromBundle(bundle));
            this.params = CollectionUtils.singletonList(param);
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<LoginMethod> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<ClientToken> getSerializer() {
            return serializer;
        }
    }

    /**
     * Built from an AuthorizationUrlProperties object passed in directly, and replies with a
     * String decoded by AuthorizationUrlSerializer.
     */
    public static final class GetAuthorizationUrlMethod extends MethodCall<String> {
        public final AuthorizationUrlPropertiesMethod param;
        public final AuthorizationUrlSerializer serializer = AuthorizationUrlSerializer.INSTANCE;
        public final List<AuthorizationUrlPropertiesMethod> params;

        public GetAuthorizationUrlMethod(AuthorizationUrlProperties authorizationUrlProperties) {
            super(ApiMethodName.GetAuthorizationUrl);
            this.param = new AuthorizationUrlPropertiesMethod(authorizationUrlProperties);
            this.params = CollectionUtils.singletonList(param);
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<AuthorizationUrlPropertiesMethod> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<String> getSerializer() {
            return serializer;
        }
    }

    /**
     * Takes two uids read from separate keys and replies with an AuthCode.
     */
    public static final class GetChildCodeByUidParentMethod extends MethodCall<AuthCode> {
        public final ChildUidMethod childUid;
        public final ParentUidMethod parentUid;
        public final PassportCodeKey serializer = PassportCodeKey.INSTANCE;
        public final List<ApiMethod<Uid>> params;

        public GetChildCodeByUidParentMethod(Bundle bundle) {
            super(ApiMethodName.GetChildCodeByUidParent);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.childUid = new ChildUidMethod(ChildUidKey.INSTANCE.readFromBundle(bundle));
            this.parentUid = new ParentUidMethod(ParentUidKey.INSTANCE.readFromBundle(bundle));
            // The child uid comes first here, while GetLinkageStateMethod lists the parent first.
            // Each list's order is what its getItems reports, so the two must not be assumed to
            // match.
            this.params = CollectionUtils.listOf(new ApiMethod[]{childUid, parentUid});
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<ApiMethod<Uid>> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<AuthCode> getSerializer() {
            return serializer;
        }
    }

    /**
     * Takes a cookie wrapped in SessionMethod and replies with an AuthCode, mirroring
     * AuthorizeByCookieMethod but with PassportCodeKey as the serializer.
     */
    public static final class GetCodeByCookieMethod extends MethodCall<AuthCode> {
        public final SessionMethod param;
        public final PassportCodeKey serializer = PassportCodeKey.INSTANCE;
        public final List<SessionMethod> params;

        public GetCodeByCookieMethod(Bundle bundle) {
            super(ApiMethodName.GetCodeByCookie);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.param = new SessionMethod(PassportCookieKey.INSTANCE.readFromBundle(bundle));
            this.params = CollectionUtils.singletonList(param);
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<SessionMethod> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<AuthCode> getSerializer() {
            return serializer;
        }
    }

    /**
     * Takes a uid and a value read by ClientCredentialProviderKey, and replies with an AuthCode.
     */
    public static final class GetCodeByUidMethod extends MethodCall<AuthCode> {
        public final UidMethod uid;
        public final LoginMethod client;
        public final List<ApiMethod<? extends Parcelable>> params;
        public final PassportCodeKey serializer = PassportCodeKey.INSTANCE;

        public GetCodeByUidMethod(Bundle bundle) {
            super(ApiMethodName.GetCodeByUid);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.uid = new UidMethod(PassportUidMethod.INSTANCE.readFromBundle(bundle));
            this.client = new LoginMethod(ClientCredentialProviderKey.INSTANCE.readFromBundle(bundle));
            // The uid comes first and the credential provider second, whatever order the fields
            // are declared in.
            this.params = CollectionUtils.listOf(new ApiMethod[]{uid, client});
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<ApiMethod<? extends Parcelable>> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<AuthCode> getSerializer() {
            return serializer;
        }
    }

    /**
     * Used through the shared INSTANCE. No arguments are needed, so getItems reports the empty
     * list.
     */
    public static final class GetCurrentAccountMethod extends MethodCall<AccountData> {
        public static final GetCurrentAccountMethod INSTANCE = new GetCurrentAccountMethod();
        /**
         * Static fields initialize in textual order, so serializer is still null while INSTANCE is
         * being constructed. This is harmless only because the constructor calls nothing but
         * super; reading getSerializer during construction would see null.
         */
        public static final PassportAccountKey serializer = PassportAccountKey.INSTANCE;

        public GetCurrentAccountMethod() {
            super(ApiMethodName.GetCurrentAccount);
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<AccountData> getSerializer() {
            return serializer;
        }
    }

    /**
     * A singleton with no arguments, replying with a String decoded by DebugJsonKey. It has the
     * same static-order constraint as GetCurrentAccountMethod.
     */
    public static final class GetDebugJsonMethod extends MethodCall<String> {
        public static final GetDebugJsonMethod INSTANCE = new GetDebugJsonMethod();
        public static final DebugJsonKey serializer = DebugJsonKey.INSTANCE;

        public GetDebugJsonMethod() {
            super(ApiMethodName.GetDebugJSon);
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<String> getSerializer() {
            return serializer;
        }
    }

    /**
     * Takes three bundle values, auto-login properties, a device name and a flag, and replies with
     * a DeviceCode decoded by DeviceCodeEntityMethod.
     */
    public static final class GetDeviceCodeMethod extends MethodCall<DeviceCode> {
        public final AutoLoginPropertiesMethod client;
        public final StashCellMethod deviceParam;
        public final DeviceCodeFlagMethod flag;
        public final DeviceCodeEntityMethod serializer = DeviceCodeEntityMethod.INSTANCE;
        public final List<ApiMethod<? extends Object>> params;

        public GetDeviceCodeMethod(Bundle bundle) {
            super(ApiMethodName.GetDeviceCode);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.client = new AutoLoginPropertiesMethod(AutoLoginPropertiesParam.INSTANCE.readFromBundle(bundle));
            // The device name goes into StashCellMethod with trailing integer 0, while the stash
            // calls below use 1 for their cell key.
            this.deviceParam = new StashCellMethod(DeviceNameMethod.INSTANCE.readFromBundle(bundle), 0);
            this.flag = new DeviceCodeFlagMethod(DeviceCodeFlagParam.INSTANCE.readFromBundle(bundle));
            this.params = CollectionUtils.listOf(new ApiMethod[]{client, deviceParam, flag});
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<ApiMethod<? extends Object>> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<DeviceCode> getSerializer() {
            return serializer;
        }
    }

    /**
     * Takes a uid and replies with AccountData, with the same shape as
     * GetAccountManagementUrlMethod but a different serializer.
     */
    public static final class GetLinkageCandidateMethod extends MethodCall<AccountData> {
        public final UidMethod param;
        public final PassportAccountKey serializer = PassportAccountKey.INSTANCE;
        public final List<UidMethod> params;

        public GetLinkageCandidateMethod(Bundle bundle) {
            super(ApiMethodName.GetLinkageCandidate);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.param = new UidMethod(PassportUidMethod.INSTANCE.readFromBundle(bundle));
            this.params = CollectionUtils.singletonList(param);
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<UidMethod> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<AccountData> getSerializer() {
            return serializer;
        }
    }

    /**
     * Takes two uids read from the parent and child keys, and replies with a String decoded by
     * UriMethod.
     */
    public static final class GetLinkageStateMethod extends MethodCall<String> {
        public final ParentUidMethod first;
        public final ChildUidMethod second;
        public final UriMethod serializer = UriMethod.INSTANCE;
        public final List<ApiMethod<Uid>> params;

        public GetLinkageStateMethod(Bundle bundle) {
            super(ApiMethodName.GetLinkageState);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.first = new ParentUidMethod(ParentUidKey.INSTANCE.readFromBundle(bundle));
            this.second = new ChildUidMethod(ChildUidKey.INSTANCE.readFromBundle(bundle));
            // The parent uid comes first and the child second, the reverse of
            // GetChildCodeByUidParentMethod.
            this.params = CollectionUtils.listOf(new ApiMethod[]{first, second});
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<ApiMethod<Uid>> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<String> getSerializer() {
            return serializer;
        }
    }

    /**
     * Takes a uid and a flag read by NeedDisplayNameVariantsMethod, and replies with a
     * PersonProfile decoded by PersonProfileKey.
     */
    public static final class GetPersonProfileMethod extends MethodCall<PersonProfile> {
        public final UidMethod uid;
        public final BooleanNeedDisplayNameVariantsMethod flag;
        public final PersonProfileKey serializer = PersonProfileKey.INSTANCE;
        public final List<ApiMethod<? extends Object>> params;

        public GetPersonProfileMethod(Bundle bundle) {
            super(ApiMethodName.GetPersonProfile);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.uid = new UidMethod(PassportUidMethod.INSTANCE.readFromBundle(bundle));
            this.flag = new BooleanNeedDisplayNameVariantsMethod(NeedDisplayNameVariantsMethod.INSTANCE.readFromBundle(bundle));
            this.params = CollectionUtils.listOf(new ApiMethod[]{uid, flag});
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<ApiMethod<? extends Object>> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<PersonProfile> getSerializer() {
            return serializer;
        }
    }

    /**
     * Built from typed objects, not a bundle: a uid, client credentials and payment arguments. It
     * replies with a ClientToken.
     */
    public static final class GetTokenMethod extends MethodCall<ClientToken> {
        public final UidMethod uid;
        public final ValueMethod credentials;
        public final AuthMethod token;
        public final PassportClientTokenKey serializer = PassportClientTokenKey.INSTANCE;
        public final List<ApiMethod<? extends Parcelable>> paramList;

        public GetTokenMethod(Uid uid, ClientCredentials clientCredentials, PaymentAuthArguments paymentAuthArguments) {
            super(ApiMethodName.GetToken);
            this.uid = new UidMethod(uid);
            this.credentials = new ValueMethod(clientCredentials);
            this.token = new AuthMethod(paymentAuthArguments);
            // this.uid is written out because the constructor parameter uid shadows the field.
            // Dropping the prefix would put the raw Uid into the list instead of its wrapper.
            this.paramList = CollectionUtils.listOf(new ApiMethod[]{this.uid, credentials, token});
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<ApiMethod<? extends Parcelable>> getItems() {
            return paramList;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<ClientToken> getSerializer() {
            return serializer;
        }
    }

    /**
     * Takes auto-login properties and a token string, and replies with a ClientToken decoded by
     * JwtTokenKey.
     */
    public static final class GetTurboAppUserInfoMethod extends MethodCall<ClientToken> {
        public final AutoLoginPropertiesMethod client;
        public final OAuthTokenMethodFactory param;
        public final JwtTokenKey serializer = JwtTokenKey.INSTANCE;
        public final List<ApiMethod<? extends Object>> params;

        public GetTurboAppUserInfoMethod(Bundle bundle) {
            super(ApiMethodName.GetTurboAppUserInfo);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.client = new AutoLoginPropertiesMethod(AutoLoginPropertiesParam.INSTANCE.readFromBundle(bundle));
            // The token string is wrapped with trailing integer 1, the fourth variant of this
            // wrapper in this file, alongside 0, 2 and 3.
            this.param = new OAuthTokenMethodFactory(OAuthTokenStringMethod.INSTANCE.readString(bundle), 1);
            this.params = CollectionUtils.listOf(new ApiMethod[]{client, param});
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<ApiMethod<? extends Object>> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<ClientToken> getSerializer() {
            return serializer;
        }
    }

    /**
     * Takes a normalized login string wrapped in LoginMethod with trailing integer 2, and replies
     * with a Uid.
     */
    public static final class GetUidByNormalizedLoginMethod extends MethodCall<Uid> {
        public final LoginMethod param;
        public final List<LoginMethod> params;
        /**
         * This is the same PassportUidMethod.INSTANCE the other constructors use to read their uid
         * argument, so the uid returned here and the uid passed to other calls share one bundle
         * format.
         */
        public final PassportUidMethod serializer = PassportUidMethod.INSTANCE;

        public GetUidByNormalizedLoginMethod(Bundle bundle) {
            super(ApiMethodName.GetUidByNormalizedLogin);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.param = new LoginMethod(NormalizedDisplayLoginMethod.INSTANCE.readString(bundle), 2);
            this.params = CollectionUtils.singletonList(param);
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<LoginMethod> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<Uid> getSerializer() {
            return serializer;
        }
    }

    /**
     * A singleton with no arguments. Its UidListConverter serializer is also what
     * SetUidsForPushSubscriptionMethod and StashValueBatchMethod use to read their uid lists.
     */
    public static final class GetUidsForPushSubscriptionMethod extends MethodCall<List<? extends Uid>> {
        public static final GetUidsForPushSubscriptionMethod INSTANCE = new GetUidsForPushSubscriptionMethod();
        public static final UidListConverter serializer = UidListConverter.INSTANCE;

        public GetUidsForPushSubscriptionMethod() {
            super(ApiMethodName.GetUidsForPushSubscription);
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<List<? extends Uid>> getSerializer() {
            return serializer;
        }
    }

    /**
     * A singleton replying with a Boolean through BooleanFlagParam, the same object
     * SetAutoLoginDisabledMethod uses to read its flag argument.
     */
    public static final class IsAutoLoginFromSmartlockDisabledMethod extends MethodCall<Boolean> {
        public static final IsAutoLoginFromSmartlockDisabledMethod INSTANCE = new IsAutoLoginFromSmartlockDisabledMethod();
        public static final BooleanFlagParam serializer = BooleanFlagParam.INSTANCE;

        public IsAutoLoginFromSmartlockDisabledMethod() {
            super(ApiMethodName.IsAutoLoginFromSmartlockDisabled);
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<Boolean> getSerializer() {
            return serializer;
        }
    }

    /**
     * Takes a uid and replies with a Boolean. Unlike most calls, its serializer is not shared:
     * each instance builds its own StringParam.
     */
    public static final class IsAutoLoginDisabledMethod extends MethodCall<Boolean> {
        public final UidMethod param;
        public final StringParam serializer;
        public final List<UidMethod> params;

        public IsAutoLoginDisabledMethod(Bundle bundle) {
            super(ApiMethodName.IsAutoLoginDisabled);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.param = new UidMethod(PassportUidMethod.INSTANCE.readFromBundle(bundle));
            this.params = CollectionUtils.singletonList(param);
            // Assigned after params, as the last step of the constructor. The reply is looked up
            // under this key, so changing the string changes where handleResponse reads the
            // Boolean.
            this.serializer = new StringParam("is-auto-login-disabled");
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<UidMethod> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<Boolean> getSerializer() {
            return serializer;
        }
    }

    /**
     * Same structure as IsAutoLoginDisabledMethod, with a different result key.
     */
    public static final class IsMasterTokenValidMethod extends MethodCall<Boolean> {
        public final UidMethod param;
        public final StringParam serializer;
        public final List<UidMethod> params;

        public IsMasterTokenValidMethod(Bundle bundle) {
            super(ApiMethodName.IsMasterTokenValid);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.param = new UidMethod(PassportUidMethod.INSTANCE.readFromBundle(bundle));
            this.params = CollectionUtils.singletonList(param);
            // The reply Boolean is read under this key through a per-instance StringParam.
            this.serializer = new StringParam("master_token_valid");
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<UidMethod> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<Boolean> getSerializer() {
            return serializer;
        }
    }

    /**
     * A uid-only call returning Unit.
     */
    public static final class LogoutMethod extends MethodCall<Unit> {
        public final UidMethod param;
        public final AppHelper serializer = AppHelper.sharedInstance;
        public final List<UidMethod> params;

        public LogoutMethod(Bundle bundle) {
            super(ApiMethodName.Logout);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.param = new UidMethod(PassportUidMethod.INSTANCE.readFromBundle(bundle));
            this.params = CollectionUtils.singletonList(param);
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<UidMethod> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<Unit> getSerializer() {
            return serializer;
        }
    }

    /**
     * A uid-only call returning Unit, with the same structure as LogoutMethod.
     */
    public static final class OnAccountUpgradeDeclinedMethod extends MethodCall<Unit> {
        public final UidMethod param;
        public final AppHelper serializer = AppHelper.sharedInstance;
        public final List<UidMethod> params;

        public OnAccountUpgradeDeclinedMethod(Bundle bundle) {
            super(ApiMethodName.OnAccountUpgradeDeclined);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.param = new UidMethod(PassportUidMethod.INSTANCE.readFromBundle(bundle));
            this.params = CollectionUtils.singletonList(param);
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<UidMethod> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<Unit> getSerializer() {
            return serializer;
        }
    }

    /**
     * A singleton with no arguments and a Unit reply. The serializer is a static field set after
     * INSTANCE, as in the other singletons.
     */
    public static final class OnInstanceIdTokenRefreshMethod extends MethodCall<Unit> {
        public static final OnInstanceIdTokenRefreshMethod INSTANCE = new OnInstanceIdTokenRefreshMethod();
        public static final AppHelper serializer = AppHelper.sharedInstance;

        public OnInstanceIdTokenRefreshMethod() {
            super(ApiMethodName.OnInstanceIdTokenRefresh);
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<Unit> getSerializer() {
            return serializer;
        }
    }

    /**
     * Takes two bundle values: a string read by PushParamKey and a value read by NoArgMethodKey
     * and wrapped in LoginMethod. It returns Unit.
     */
    public static final class OnPushMessageReceivedMethod extends MethodCall<Unit> {
        public final PushParam pushParam;
        public final LoginMethod payload;
        public final AppHelper serializer = AppHelper.sharedInstance;
        public final List<ApiMethod<? extends Object>> params;

        public OnPushMessageReceivedMethod(Bundle bundle) {
            super(ApiMethodName.OnPushMessageReceived);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.pushParam = new PushParam(PushParamKey.INSTANCE.readString(bundle));
            this.payload = new LoginMethod(NoArgMethodKey.INSTANCE.readFromBundle(bundle));
            // The push parameter comes first and the payload second.
            this.params = CollectionUtils.listOf(new ApiMethod[]{pushParam, payload});
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<ApiMethod<? extends Object>> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<Unit> getSerializer() {
            return serializer;
        }
    }

    /**
     * The only call whose arguments are not fixed. Every key in the incoming bundle becomes its
     * own string argument.
     */
    public static final class OverrideExperimentsMethod extends MethodCall<Unit> {
        public final List<ApiMethod<String>> params;
        public final List<ApiMethod<String>> experiments;
        public final AppHelper serializer = AppHelper.sharedInstance;

        public OverrideExperimentsMethod(Bundle bundle) {
            super(ApiMethodName.OverrideExperiments);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            // Every key is taken, with no filtering; iteration order follows the bundle's key set,
            // and that becomes the order of the items.
            Set<String> keySet = bundle.keySet();
            Intrinsics.checkNotNullExpressionValue("bundle.keySet()", keySet);
            // collectionSizeOrDefault returns the key set's size because it is a Collection, so
            // the list is presized. Example: a bundle with 3 keys gives capacity 3; an empty
            // bundle gives an empty list and a call with no items.
            ArrayList<ApiMethod<String>> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keySet, 10));
            for (String str : keySet) {
                Intrinsics.checkNotNullExpressionValue("key", str);
                // Bundle.getString returns null both for a null value and for a value that is not
                // a String, so any such key stops the constructor.
                String string = bundle.getString(str);
                if (string != null) {
                    arrayList.add(new StringValueMethod(str, string));
                } else {
                    // The message names the offending key. No partial list is kept, since the
                    // exception leaves the constructor before params is assigned.
                    throw new IllegalStateException(("can't get required string " + str).toString());
                }
            }
            // Both fields hold the same list object, so getItems returns the list built here.
            this.params = arrayList;
            this.experiments = params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<ApiMethod<String>> getItems() {
            return experiments;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<Unit> getSerializer() {
            return serializer;
        }
    }

    /**
     * Takes two uids, each read from its own nested bundle, and returns Unit.
     */
    public static final class PerformLinkageForceMethod extends MethodCall<Unit> {
        public final UidPairMethod param;
        public final AppHelper serializer = AppHelper.sharedInstance;
        public final List<UidPairMethod> params;

        public PerformLinkageForceMethod(Bundle bundle) {
            super(ApiMethodName.PerformLinkageForce);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            Bundle firstUid = bundle.getBundle("first-uid");
            Bundle secondUid = bundle.getBundle("second-uid");
            // Both nested bundles are required. If either key is missing or holds no Bundle, an
            // IllegalStateException is thrown before any Uid is built.
            if (firstUid == null || secondUid == null) {
                throw new IllegalStateException("both uids are must be in the args".toString());
            }
            // The pair's first element comes from first-uid and its second from second-uid;
            // swapping the keys reverses the pair.
            this.param = new UidPairMethod(new Pair<>(Uid.Companion.fromBundle(firstUid), Uid.Companion.fromBundle(secondUid)));
            this.params = CollectionUtils.singletonList(param);
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<UidPairMethod> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<Unit> getSerializer() {
            return serializer;
        }
    }

    /**
     * A uid-only call returning Unit.
     */
    public static final class RemoveAccountMethod extends MethodCall<Unit> {
        public final UidMethod param;
        public final AppHelper serializer = AppHelper.sharedInstance;
        public final List<UidMethod> params;

        public RemoveAccountMethod(Bundle bundle) {
            super(ApiMethodName.RemoveAccount);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.param = new UidMethod(PassportUidMethod.INSTANCE.readFromBundle(bundle));
            this.params = CollectionUtils.singletonList(param);
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<UidMethod> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<Unit> getSerializer() {
            return serializer;
        }
    }

    /**
     * A uid-only call returning Unit, with the same structure as RemoveAccountMethod.
     */
    public static final class RemoveLegacyExtraDataUidMethod extends MethodCall<Unit> {
        public final UidMethod param;
        public final AppHelper serializer = AppHelper.sharedInstance;
        public final List<UidMethod> params;

        public RemoveLegacyExtraDataUidMethod(Bundle bundle) {
            super(ApiMethodName.RemoveLegacyExtraDataUid);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.param = new UidMethod(PassportUidMethod.INSTANCE.readFromBundle(bundle));
            this.params = CollectionUtils.singletonList(param);
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<UidMethod> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<Unit> getSerializer() {
            return serializer;
        }
    }

    /**
     * Takes three bundle values: a uid, a track id string and a value read by ExtraMethod. It
     * returns Unit.
     */
    public static final class SendAuthToTrackMethod extends MethodCall<Unit> {
        public final UidMethod uid;
        public final SessionMethod authParam;
        public final ClientIdMethod trackParam;
        public final AppHelper serializer = AppHelper.sharedInstance;
        public final List<ApiMethod<? extends Object>> params;

        public SendAuthToTrackMethod(Bundle bundle) {
            super(ApiMethodName.SendAuthToTrack);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.uid = new UidMethod(PassportUidMethod.INSTANCE.readFromBundle(bundle));
            // The track id string is wrapped in SessionMethod with trailing integer 3, and the
            // extra value in ClientIdMethod with 1. Both classes are used with other integers
            // elsewhere in this file.
            this.authParam = new SessionMethod(TrackIdStringMethod.INSTANCE.readString(bundle), 3);
            this.trackParam = new ClientIdMethod(ExtraMethod.INSTANCE.readFromBundle(bundle), 1);
            this.params = CollectionUtils.listOf(new ApiMethod[]{uid, authParam, trackParam});
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<ApiMethod<? extends Object>> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<Unit> getSerializer() {
            return serializer;
        }
    }

    /**
     * Takes a uid and a Boolean flag read by BooleanFlagParam, and returns Unit.
     */
    public static final class SetAutoLoginDisabledMethod extends MethodCall<Unit> {
        public final UidMethod uid;
        public final BooleanFlagMethod flag;
        public final AppHelper serializer = AppHelper.sharedInstance;
        public final List<ApiMethod<? extends Object>> params;

        public SetAutoLoginDisabledMethod(Bundle bundle) {
            super(ApiMethodName.SetAutoLoginDisabled);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.uid = new UidMethod(PassportUidMethod.INSTANCE.readFromBundle(bundle));
            this.flag = new BooleanFlagMethod(BooleanFlagParam.INSTANCE.readFromBundle(bundle));
            this.params = CollectionUtils.listOf(new ApiMethod[]{uid, flag});
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<ApiMethod<? extends Object>> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<Unit> getSerializer() {
            return serializer;
        }
    }

    /**
     * Built from a plain boolean rather than a bundle. It holds one flag argument and returns
     * Unit.
     */
    public static final class SetAutoLoginFromSmartlockDisabledMethod extends MethodCall<Unit> {
        public final BooleanFlagMethod flag;
        public final AppHelper serializer = AppHelper.sharedInstance;
        public final List<BooleanFlagMethod> params;

        public SetAutoLoginFromSmartlockDisabledMethod(boolean z) {
            super(ApiMethodName.SetAutoLoginFromSmartlockDisabled);
            this.flag = new BooleanFlagMethod(z);
            this.params = CollectionUtils.singletonList(flag);
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<BooleanFlagMethod> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<Unit> getSerializer() {
            return serializer;
        }
    }

    /**
     * A uid-only call returning Unit.
     */
    public static final class SetCurrentAccountMethod extends MethodCall<Unit> {
        public final UidMethod param;
        public final AppHelper serializer = AppHelper.sharedInstance;
        public final List<UidMethod> params;

        public SetCurrentAccountMethod(Bundle bundle) {
            super(ApiMethodName.SetCurrentAccount);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.param = new UidMethod(PassportUidMethod.INSTANCE.readFromBundle(bundle));
            this.params = CollectionUtils.singletonList(param);
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<UidMethod> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<Unit> getSerializer() {
            return serializer;
        }
    }

    /**
     * Takes a list of uids and replies with a Boolean read under a fixed result key.
     */
    public static final class SetUidsForPushSubscriptionMethod extends MethodCall<Boolean> {
        public final UidListMethod uids;
        public final List<ApiMethod<?>> params;
        /**
         * A per-instance StringParam, as in IsAutoLoginDisabledMethod. The key string decides
         * where the Boolean reply is read.
         */
        public final StringParam resultParam = new StringParam("uids_for_push_subscription_stored");

        public final BundleParam<Boolean> getSerializer() {
            return this.resultParam;
        }

        public final List<ApiMethod<?>> getItems() {
            return this.params;
        }

        public SetUidsForPushSubscriptionMethod(Bundle bundle) {
            super(ApiMethodName.SetUidsForPushSubscription);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            // The cast requires UidListConverter to return an ArrayList; any other List type fails
            // here with a ClassCastException.
            this.uids = new UidListMethod((ArrayList) UidListConverter.INSTANCE.readFromBundle(bundle));
            this.params = CollectionUtils.singletonList(uids);
        }
    }

    /**
     * Like StashValueMethod, except that the first argument is a list of uids instead of a single
     * uid, so one value is stored for several accounts. It returns Unit.
     */
    public static final class StashValueBatchMethod extends MethodCall<Unit> {
        public final UidListMethod values;
        public final StashCellMethod key;
        public final ValueMethod value;
        public final AppHelper serializer = AppHelper.sharedInstance;
        public final List<ApiMethod<? extends Object>> params;

        public final BundleParam<Unit> getSerializer() {
            return this.serializer;
        }

        public final List<ApiMethod<? extends Object>> getItems() {
            return this.params;
        }

        public StashValueBatchMethod(Bundle bundle) {
            super(ApiMethodName.StashValueBatch);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            // The same ArrayList cast as in SetUidsForPushSubscriptionMethod applies to this uid
            // list.
            this.values = new UidListMethod((ArrayList) UidListConverter.INSTANCE.readFromBundle(bundle));
            // The cell key is read as a string and wrapped with trailing integer 1. The value
            // below is read by StashValueKey and wrapped in ValueMethod, which also wraps client
            // credentials in GetTokenMethod.
            this.key = new StashCellMethod(StashCellKey.INSTANCE.readString(bundle), 1);
            this.value = new ValueMethod(StashValueKey.INSTANCE.readFromBundle(bundle));
            // Item order is uid list, cell key, value.
            this.params = CollectionUtils.listOf(new ApiMethod[]{values, key, value});
        }
    }

    /**
     * Takes a uid, a cell key and a value, all from the bundle, and returns Unit.
     */
    public static final class StashValueMethod extends MethodCall<Unit> {
        public final UidMethod uid;
        public final StashCellMethod key;
        public final ValueMethod value;
        public final AppHelper serializer = AppHelper.sharedInstance;
        public final List<ApiMethod<? extends Object>> params;

        public final BundleParam<Unit> getSerializer() {
            return this.serializer;
        }

        public final List<ApiMethod<? extends Object>> getItems() {
            return this.params;
        }

        public StashValueMethod(Bundle bundle) {
            super(ApiMethodName.StashValue);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.uid = new UidMethod(PassportUidMethod.INSTANCE.readFromBundle(bundle));
            this.key = new StashCellMethod(StashCellKey.INSTANCE.readString(bundle), 1);
            this.value = new ValueMethod(StashValueKey.INSTANCE.readFromBundle(bundle));
            // Item order is uid, cell key, value, the same positions StashValueBatchMethod uses
            // with its uid list in first place.
            this.params = CollectionUtils.listOf(new ApiMethod[]{uid, key, value});
        }
    }

    /**
     * Built from a LoginProperties object passed in directly, and replies with AccountData.
     */
    public static final class TryAutoLoginMethod extends MethodCall<AccountData> {
        public final TryAutoLoginParam param;
        public final PassportAccountKey serializer = PassportAccountKey.INSTANCE;
        public final List<TryAutoLoginParam> params;

        public TryAutoLoginMethod(LoginProperties tryAutoLoginProperties) {
            super(ApiMethodName.TryAutoLogin);
            this.param = new TryAutoLoginParam(tryAutoLoginProperties);
            this.params = CollectionUtils.singletonList(param);
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<TryAutoLoginParam> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<AccountData> getSerializer() {
            return serializer;
        }
    }

    /**
     * Takes a uid and an avatar Uri and returns Unit.
     */
    public static final class UpdateAvatarMethod extends MethodCall<Unit> {
        public final UidMethod uid;
        public final AvatarMethod avatar;
        public final AppHelper serializer = AppHelper.sharedInstance;
        public final List<ApiMethod<? extends Parcelable>> params;

        public UpdateAvatarMethod(Bundle bundle) {
            super(ApiMethodName.UpdateAvatar);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.uid = new UidMethod(PassportUidMethod.INSTANCE.readFromBundle(bundle));
            // The cast requires UriParam to yield a Uri; this is the same UriParam that
            // GetAccountManagementUrlMethod uses as its reply serializer.
            this.avatar = new AvatarMethod((Uri) UriParam.INSTANCE.readFromBundle(bundle));
            this.params = CollectionUtils.listOf(new ApiMethod[]{uid, avatar});
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<ApiMethod<? extends Parcelable>> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<Unit> getSerializer() {
            return serializer;
        }
    }

    /**
     * Takes a uid and a person profile read by PersonProfileKey, which is also the reply
     * serializer of GetPersonProfileMethod, so a profile read there has the same bundle format as
     * one sent here.
     */
    public static final class UpdatePersonProfileMethod extends MethodCall<Unit> {
        public final UidMethod uid;
        public final SessionMethod profile;
        public final AppHelper serializer = AppHelper.sharedInstance;
        public final List<ApiMethod<? extends Parcelable>> params;

        public UpdatePersonProfileMethod(Bundle bundle) {
            super(ApiMethodName.UpdatePersonProfile);
            Intrinsics.checkNotNullParameter("bundle", bundle);
            this.uid = new UidMethod(PassportUidMethod.INSTANCE.readFromBundle(bundle));
            // The profile is wrapped with the one-argument SessionMethod constructor, the same one
            // AuthorizeByCookieMethod uses for its cookie.
            this.profile = new SessionMethod(PersonProfileKey.INSTANCE.readFromBundle(bundle));
            this.params = CollectionUtils.listOf(new ApiMethod[]{uid, profile});
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final List<ApiMethod<? extends Parcelable>> getItems() {
            return params;
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<Unit> getSerializer() {
            return serializer;
        }
    }

    /**
     * A singleton with no arguments, replying with an Integer.
     */
    public static final class UploadDiaryMethod extends MethodCall<Integer> {
        public static final UploadDiaryMethod INSTANCE = new UploadDiaryMethod();
        /**
         * Built once with its result key and trailing integer 0, and read through this object for
         * every reply.
         */
        public static final UploadDiaryResultParam serializer = new UploadDiaryResultParam("UPLOAD_DIARY_RESULT_KEY", 0);

        public UploadDiaryMethod() {
            super(ApiMethodName.UploadDiary);
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<Integer> getSerializer() {
            return serializer;
        }
    }

    /**
     * No arguments; asks the account process to sync its accounts now. The result is Unit.
     */
    public static final class PerformSyncMethod extends MethodCall<Unit> {
        /**
         * The inherited getItems is not overridden, so this call reports the empty list.
         */
        public final AppHelper serializer = AppHelper.sharedInstance;

        /**
         * The bundle is required, yet nothing is read from it and no argument is built.
         */
        public PerformSyncMethod(Bundle bundle) {
            super(ApiMethodName.PerformSync);
            Intrinsics.checkNotNullParameter("bundle", bundle);
        }

        @Override // com.yandex.passport.internal.methods.MethodCall
        public final BundleParam<Unit> getSerializer() {
            return serializer;
        }
    }
}

/*
 * Holds analytics event names as constants in nested classes, all built on BaseAnalyticsEvent,
 * which stores one string and returns it from toString. Most subclasses put a fixed dotted prefix
 * in front of their argument with String.concat, so a constant's full name is that prefix plus the
 * argument: SyncEvent("sync_failed") gives "sync.sync_failed". Nesting one class inside another
 * passes no prefix from the outer class down; each class writes out its whole prefix itself. The
 * constants are static finals created when their class initializes, and the public constructors
 * let callers make more names under the same prefix.
 */
package com.yandex.passport.internal.analytics;

public final class AnalyticsEvent {

    /**
     * BaseAnalyticsEvent is abstract, so this constant is an empty anonymous subclass. Its name is
     * the bare "error" with no prefix, unlike "error.show_error" from ErrorEvent or
     * "network.error" from Network.
     */
    public static final BaseAnalyticsEvent ERROR = new BaseAnalyticsEvent("error") {};

    /**
     * Only toString is overridden, not equals or hashCode, so two instances that carry the same
     * name are still different objects. Compare by event or toString when what matters is the
     * name.
     */
    public static abstract class BaseAnalyticsEvent {

        /**
         * Holds the complete name, prefix included, because subclass constructors join the prefix
         * before they pass the string up.
         */
        public final String event;

        /**
         * Stores the argument exactly as given, without any check. A subclass that passes its
         * argument through unchanged, such as Generic, can therefore hold null here, and toString
         * then returns null.
         */
        public BaseAnalyticsEvent(String event) {
            this.event = event;
        }

        /**
         * Declared final, so every subclass reports exactly the string it stored, and no event
         * class can change the text that is sent.
         */
        @Override
        public final String toString() {
            return this.event;
        }
    }

    /**
     * Each name starts with "secure_push.", for example CHANGE_PASS_ERROR is
     * "secure_push.change_pass_error".
     */
    public static final class SecurePushEvent extends BaseAnalyticsEvent {

        public static final SecurePushEvent GET_PUSH = new SecurePushEvent("get_push");

        public static final SecurePushEvent SHOW_DIALOG = new SecurePushEvent("show_dialog");

        public static final SecurePushEvent OK_BUTTON = new SecurePushEvent("ok_button");

        public static final SecurePushEvent CHANGE_PASS_BUTTON = new SecurePushEvent("change_pass_button");

        public static final SecurePushEvent CHANGE_PASS_ERROR = new SecurePushEvent("change_pass_error");

        public static final SecurePushEvent CANCEL = new SecurePushEvent("cancel");

        public SecurePushEvent(String str) {
            // String.concat throws NullPointerException on a null argument, so a prefixed event
            // can never hold a null name. Every class below that prefixes its argument the same
            // way has the same rule.
            super("secure_push.".concat(str));
        }
    }

    public static final class SendAuthToTrackEvent extends BaseAnalyticsEvent {

        /**
         * A blank final, assigned once in the static block below; its value is
         * "send_auth_to_track.request".
         */
        public static final SendAuthToTrackEvent REQUEST;

        static {
            new SendAuthToTrackEvent("error");
            new SendAuthToTrackEvent("success");
            REQUEST = new SendAuthToTrackEvent("request");
        }

        public SendAuthToTrackEvent(String str) {
            super("send_auth_to_track.".concat(str));
        }
    }

    /**
     * Only NUMBER_NEXT, NUMBER_ERROR and SMS_ERROR can be reached. The other bind_phone names are created in
     * the static block but kept nowhere.
     */
    public static final class BindPhoneEvent extends BaseAnalyticsEvent {

        /**
         * Its value is "bind_phone.number_next", and it is assigned in the static block in the
         * order the block lists it.
         */
        public static final BindPhoneEvent NUMBER_NEXT;

        public static final BindPhoneEvent NUMBER_ERROR;

        public static final BindPhoneEvent SMS_ERROR;

        static {
            new BindPhoneEvent("number_start");
            NUMBER_NEXT = new BindPhoneEvent("number_next");
            NUMBER_ERROR = new BindPhoneEvent("number_error");
            new BindPhoneEvent("sms_start");
            new BindPhoneEvent("sms_next");
            SMS_ERROR = new BindPhoneEvent("sms_error");
            new BindPhoneEvent("sms_resend");
            new BindPhoneEvent("success");
        }

        public BindPhoneEvent(String str) {
            super("bind_phone.".concat(str));
        }
    }

    /**
     * The prefix "loginsdk." has no underscore inside it, so SHOW_SCOPES is
     * "loginsdk.show_scopes".
     */
    public static final class LoginSdkEvent extends BaseAnalyticsEvent {

        public static final LoginSdkEvent ACCEPT = new LoginSdkEvent("accept");

        public static final LoginSdkEvent DECLINE = new LoginSdkEvent("decline");

        public static final LoginSdkEvent SHOW_SCOPES = new LoginSdkEvent("show_scopes");

        /**
         * It shares its simple name with AnalyticsEvent.ERROR and other ERROR constants, so
         * references need the class qualifier. Its value is "loginsdk.error".
         */
        public static final LoginSdkEvent ERROR = new LoginSdkEvent("error");

        public static final LoginSdkEvent SUCCESS = new LoginSdkEvent("success");

        public LoginSdkEvent(String str) {
            super("loginsdk.".concat(str));
        }
    }

    /**
     * Names about account synchronization outcomes, all under "sync.", for example
     * GET_CHILDREN_FAILED is "sync.get_children_failed".
     */
    public static final class SyncEvent extends BaseAnalyticsEvent {

        public static final SyncEvent SYNC_FAILED = new SyncEvent("sync_failed");

        public static final SyncEvent ACCOUNT_NOT_FOUND = new SyncEvent("account_not_found");

        public static final SyncEvent LEGACY_ACCOUNT_UPGRADED = new SyncEvent("legacy_account_upgraded");

        public static final SyncEvent ACCOUNT_REFRESHED = new SyncEvent("account_refreshed");

        public static final SyncEvent ACCOUNT_REPAIRED = new SyncEvent("account_repaired");

        public static final SyncEvent LINKAGE_REFRESHED = new SyncEvent("linkage_refreshed");

        public static final SyncEvent GET_UPGRADE_STATUS_FAILED = new SyncEvent("get_upgrade_status_failed");

        public static final SyncEvent GET_CHILDREN_FAILED = new SyncEvent("get_children_failed");

        public SyncEvent(String str) {
            super("sync.".concat(str));
        }
    }

    /**
     * All names start with "native_to_browser_auth.". CANCELED is spelled with one l here but
     * CANCELLED in SocialApplicationBindEvent, so a query must match each name's literal text.
     */
    public static final class NativeToBrowserAuthEvent extends BaseAnalyticsEvent {

        public static final NativeToBrowserAuthEvent DIALOG_SHOWN = new NativeToBrowserAuthEvent("dialog_shown");

        public static final NativeToBrowserAuthEvent CHECKBOX_SHOWN = new NativeToBrowserAuthEvent("checkbox_shown");

        public static final NativeToBrowserAuthEvent STARTED = new NativeToBrowserAuthEvent("started");

        public static final NativeToBrowserAuthEvent SUCCEEDED = new NativeToBrowserAuthEvent("succeeded");

        public static final NativeToBrowserAuthEvent CANCELED = new NativeToBrowserAuthEvent("canceled");

        public static final NativeToBrowserAuthEvent FAILED = new NativeToBrowserAuthEvent("failed");

        public NativeToBrowserAuthEvent(String str) {
            super("native_to_browser_auth.".concat(str));
        }
    }

    /**
     * Prefixes "social_application_bind.", so BROWSER_RESULT is
     * "social_application_bind.browser_result".
     */
    public static final class SocialApplicationBindEvent extends BaseAnalyticsEvent {

        public static final SocialApplicationBindEvent START = new SocialApplicationBindEvent("start");

        public static final SocialApplicationBindEvent PERMISSION_DECLINED = new SocialApplicationBindEvent("permission_declined");

        public static final SocialApplicationBindEvent PERMISSION_ACCEPTED = new SocialApplicationBindEvent("permission_accepted");

        public static final SocialApplicationBindEvent ACCOUNT_SELECTED = new SocialApplicationBindEvent("account_selected");

        public static final SocialApplicationBindEvent RELOGINED = new SocialApplicationBindEvent("relogined");

        public static final SocialApplicationBindEvent BROWSER_RESULT = new SocialApplicationBindEvent("browser_result");

        public static final SocialApplicationBindEvent RESULT = new SocialApplicationBindEvent("result");

        public static final SocialApplicationBindEvent ERROR = new SocialApplicationBindEvent("error");

        public static final SocialApplicationBindEvent CANCELLED = new SocialApplicationBindEvent("cancelled");

        public SocialApplicationBindEvent(String str) {
            super("social_application_bind.".concat(str));
        }
    }

    /**
     * The first four constants are built by their field initializers before the static block runs,
     * because Java initializes static members in textual order. The block then assigns the rest in
     * the order it lists them. Every name is under "core.", for example
     * "core.accounts_restoration_result".
     */
    public static final class CoreEvent extends BaseAnalyticsEvent {

        public static final CoreEvent INVALIDATE = new CoreEvent("invalidate");

        public static final CoreEvent GET_TOKEN = new CoreEvent("get_token");

        public static final CoreEvent GET_XTOKEN = new CoreEvent("get_xtoken");

        public static final CoreEvent LOGOUT = new CoreEvent("logout");

        /**
         * This and the constants below it are blank finals. Java requires each one to be assigned
         * exactly once in the static block, so deleting or duplicating an assignment there stops
         * the class from compiling.
         */
        public static final CoreEvent ACTIVATION;

        public static final CoreEvent GET_AUTH_URL;

        public static final CoreEvent ANNOUNCEMENT_SENT;

        public static final CoreEvent ANNOUNCEMENT_RECEIVED;

        public static final CoreEvent SYNCHRONIZATION;

        public static final CoreEvent STASH_UPDATING;

        public static final CoreEvent MASTER_TOKEN_REMOVING;

        public static final CoreEvent ACCOUNT_DOWNGRADING;

        public static final CoreEvent LEGACY_EXTRA_DATA_UID_REMOVING;

        public static final CoreEvent ACCOUNT_REMOVING;

        public static final CoreEvent ACCOUNTS_RESTORATION;

        public static final CoreEvent INVALID_AUTHENTICATOR;

        public static final CoreEvent ACCOUNT_CORRUPTED;

        public static final CoreEvent ACCOUNTS_RETRIEVAL;

        public static final CoreEvent ACCOUNTS_RESTORATION_RESULT;

        public static final CoreEvent ACCOUNTS_COUNT_MISMATCH_AFTER_RESTORATION;

        public static final CoreEvent ACCOUNTS_COUNT_MISMATCH_IN_RETRIEVE;

        static {
            new CoreEvent("pin_create");
            new CoreEvent("pin_reset");
            ACTIVATION = new CoreEvent("activation");
            GET_AUTH_URL = new CoreEvent("get_auth_url");
            new CoreEvent("get_code_by_token");
            ANNOUNCEMENT_SENT = new CoreEvent("announcement_sent");
            ANNOUNCEMENT_RECEIVED = new CoreEvent("announcement_received");
            SYNCHRONIZATION = new CoreEvent("synchronization");
            STASH_UPDATING = new CoreEvent("stash_updating");
            new CoreEvent("master_token_revoking");
            MASTER_TOKEN_REMOVING = new CoreEvent("master_token_removing");
            ACCOUNT_DOWNGRADING = new CoreEvent("account_downgrading");
            LEGACY_EXTRA_DATA_UID_REMOVING = new CoreEvent("legacy_extra_data_uid_removing");
            ACCOUNT_REMOVING = new CoreEvent("account_removing");
            ACCOUNTS_RESTORATION = new CoreEvent("accounts_restoration");
            INVALID_AUTHENTICATOR = new CoreEvent("invalid_authenticator");
            ACCOUNT_CORRUPTED = new CoreEvent("account_corrupted");
            ACCOUNTS_RETRIEVAL = new CoreEvent("accounts_retrieval");
            ACCOUNTS_RESTORATION_RESULT = new CoreEvent("accounts_restoration_result");
            ACCOUNTS_COUNT_MISMATCH_AFTER_RESTORATION = new CoreEvent("accounts_count_mismatch_after_restoration");
            // The longest name in CoreEvent: "core.accounts_count_mismatch_in_retrieve".
            ACCOUNTS_COUNT_MISMATCH_IN_RETRIEVE = new CoreEvent("accounts_count_mismatch_in_retrieve");
        }

        public CoreEvent(String str) {
            super("core.".concat(str));
        }
    }

    /**
     * Prefixes "error.", so DAGGER_INIT is "error.dagger_init". These names never equal the bare
     * "error" of AnalyticsEvent.ERROR, because the prefix always adds a dot and a suffix.
     */
    public static final class ErrorEvent extends BaseAnalyticsEvent {

        public static final ErrorEvent APPLICATION_SIGNATURE_MISMATCH;

        public static final ErrorEvent APPLICATION_SIGNATURE_CHECKING_ERROR;

        public static final ErrorEvent SELF_APPLICATION_TRUSTED_LOAD_APPLICATION_INFO_ERROR;

        public static final ErrorEvent GOOGLE_API_CLIENT_CONNECTION;

        public static final ErrorEvent DAGGER_INIT;

        public static final ErrorEvent RELEASE_APPLICATION_IS_NOT_MINIFIED;

        public static final ErrorEvent RUNTIME_CONFIGURATION_VALIDATOR_WARNING;

        public static final ErrorEvent RELOGIN_LEGACY_ACCOUNT;

        public static final ErrorEvent WRONG_DATA_IN_PASSPORT_API;

        public static final ErrorEvent PASSPORT_JOB_INTENT_SERVICE_DEQUEUE_WORK_ERROR;

        public static final ErrorEvent PASSPORT_GENERIC_WORK_ITEM_COMPLETE_ERROR;

        public static final ErrorEvent SHOW_UNKNOWN_ERROR;

        public static final ErrorEvent WEB_RESOURCE_LOADING_ERROR;

        public static final ErrorEvent WEB_NETWORK_ERROR;

        public static final ErrorEvent SHOW_ERROR;

        public static final ErrorEvent THROW_IF_IN_PASSPORT_PROCESS_WARNING;

        public static final ErrorEvent BACKEND_TEMPORARY_ERROR;

        public static final ErrorEvent REVOKE_TOKEN_FAILED;

        public static final ErrorEvent REVOKE_TOKEN_EXCEPTION;

        static {
            // Field initializers come first and then this block, all in textual order, so
            // APPLICATION_SIGNATURE_MISMATCH is the first ErrorEvent held in a field.
            new ErrorEvent("release_application_with_debug_library");
            APPLICATION_SIGNATURE_MISMATCH = new ErrorEvent("application_signature_mismatch");
            APPLICATION_SIGNATURE_CHECKING_ERROR = new ErrorEvent("application_signature_checking_error");
            SELF_APPLICATION_TRUSTED_LOAD_APPLICATION_INFO_ERROR = new ErrorEvent("self_application_trusted_load_application_info_error");
            GOOGLE_API_CLIENT_CONNECTION = new ErrorEvent("google_api_client_connection");
            DAGGER_INIT = new ErrorEvent("dagger_init");
            RELEASE_APPLICATION_IS_NOT_MINIFIED = new ErrorEvent("release_application_is_not_minified");
            RUNTIME_CONFIGURATION_VALIDATOR_WARNING = new ErrorEvent("runtime_configuration_validator_warning");
            new ErrorEvent("social_auth");
            RELOGIN_LEGACY_ACCOUNT = new ErrorEvent("relogin_legacy_account");
            WRONG_DATA_IN_PASSPORT_API = new ErrorEvent("wrong_data_in_passport_api");
            PASSPORT_JOB_INTENT_SERVICE_DEQUEUE_WORK_ERROR = new ErrorEvent("passport_job_intent_service_dequeue_work_error");
            PASSPORT_GENERIC_WORK_ITEM_COMPLETE_ERROR = new ErrorEvent("passport_generic_work_item_complete_error");
            SHOW_UNKNOWN_ERROR = new ErrorEvent("show_unknown_error");
            WEB_RESOURCE_LOADING_ERROR = new ErrorEvent("web_resource_loading_error");
            WEB_NETWORK_ERROR = new ErrorEvent("web_network_error");
            SHOW_ERROR = new ErrorEvent("show_error");
            THROW_IF_IN_PASSPORT_PROCESS_WARNING = new ErrorEvent("throw_if_in_passport_process_warning");
            BACKEND_TEMPORARY_ERROR = new ErrorEvent("backend_temporary_error");
            REVOKE_TOKEN_FAILED = new ErrorEvent("revoke_token_failed");
            // Assigned last, so it is the final ErrorEvent created when the class initializes:
            // "error.revoke_token_exception".
            REVOKE_TOKEN_EXCEPTION = new ErrorEvent("revoke_token_exception");
        }

        public ErrorEvent(String str) {
            super("error.".concat(str));
        }
    }

    /**
     * Has only a no-argument constructor with the fixed name "carousel.delete_account", a prefix
     * unrelated to the class name. The constructor is public, so more instances can exist
     * alongside INSTANCE; they match it by name but not by ==.
     */
    public static final class DeleteAccountEvent extends BaseAnalyticsEvent {

        public static final DeleteAccountEvent INSTANCE = new DeleteAccountEvent();

        public DeleteAccountEvent() {
            super("carousel.delete_account");
        }
    }

    /**
     * Prefixes "social_browser.", so NEW_INTENT_EMPTY_URL is
     * "social_browser.new_intent_empty_url".
     */
    public static final class SocialBrowserEvent extends BaseAnalyticsEvent {

        public static final SocialBrowserEvent DATA_NULL = new SocialBrowserEvent("data_null");

        public static final SocialBrowserEvent RECREATE = new SocialBrowserEvent("recreate");

        public static final SocialBrowserEvent BROWSER_NOT_FOUND = new SocialBrowserEvent("browser_not_found");

        public static final SocialBrowserEvent BROWSER_OPENED = new SocialBrowserEvent("browser_opened");

        public static final SocialBrowserEvent OPEN_FROM_BROWSER = new SocialBrowserEvent("open_from_browser");

        public static final SocialBrowserEvent NEW_INTENT_EMPTY_URL = new SocialBrowserEvent("new_intent_empty_url");

        public static final SocialBrowserEvent NEW_INTENT_SUCCESS = new SocialBrowserEvent("new_intent_success");

        public static final SocialBrowserEvent CANCELED = new SocialBrowserEvent("canceled");

        public SocialBrowserEvent(String str) {
            super("social_browser.".concat(str));
        }
    }

    /**
     * Prefixes "auth."; the argument already repeats the word, so AUTH_SUCCESS is
     * "auth.auth_success". The classes nested below extend BaseAnalyticsEvent, not AuthEvent, and
     * changing this prefix leaves their names unchanged.
     */
    public static final class AuthEvent extends BaseAnalyticsEvent {

        public static final AuthEvent AUTH_SUCCESS = new AuthEvent("auth_success");

        public static final AuthEvent CANCEL = new AuthEvent("cancel");

        public static final AuthEvent AUTH_FAIL;

        public static final AuthEvent AUTH_TRY;

        public static final AuthEvent SAVE_MODERN_ACCOUNT;

        public static final AuthEvent RETURN_ACCOUNT;

        static {
            // Runs after the AUTH_SUCCESS and CANCEL initializers above, so the final fields get
            // their values in the order written here.
            new AuthEvent("launch");
            AUTH_FAIL = new AuthEvent("auth_fail");
            AUTH_TRY = new AuthEvent("auth_try");
            SAVE_MODERN_ACCOUNT = new AuthEvent("save_modern_account");
            RETURN_ACCOUNT = new AuthEvent("return_account");
        }

        /**
         * Writes out the whole prefix "auth.autologin." itself, so FINISH is
         * "auth.autologin.finish" whatever AuthEvent does.
         */
        public static final class AutoLoginEvent extends BaseAnalyticsEvent {

            public static final AutoLoginEvent FINISH = new AutoLoginEvent("finish");

            public static final AutoLoginEvent SHOW_TOAST = new AutoLoginEvent("show_toast");

            public static final AutoLoginEvent FAILED_WITH_SMARTLOCK = new AutoLoginEvent("failed_with_smartlock");

            public static final AutoLoginEvent SMARTLOCK_CONNECT_FAILED = new AutoLoginEvent("smartlock_connect_failed");

            public static final AutoLoginEvent RETRY_SHOW = new AutoLoginEvent("retry_show");

            public static final AutoLoginEvent RETRY_CLICK = new AutoLoginEvent("retry_click");

            public static final AutoLoginEvent RETRY_ERROR = new AutoLoginEvent("retry_error");

            public static final AutoLoginEvent RETRY_SUCCESS = new AutoLoginEvent("retry_success");

            public static final AutoLoginEvent CALL_DURATION_WITH_SMARTLOCK = new AutoLoginEvent("call_duration_with_smartlock");

            public AutoLoginEvent(String str) {
                super("auth.autologin.".concat(str));
            }
        }

        /**
         * Prefixes "auth.social.", so its CANCEL is "auth.social.cancel", while AuthEvent.CANCEL
         * is "auth.cancel".
         */
        public static final class SocialAuthEvent extends BaseAnalyticsEvent {

            public static final SocialAuthEvent CANCEL = new SocialAuthEvent("cancel");

            public static final SocialAuthEvent SUCCESS = new SocialAuthEvent("success");

            public static final SocialAuthEvent FAILED = new SocialAuthEvent("failed");

            public static final SocialAuthEvent SHOW_ACTIVITY = new SocialAuthEvent("show_activity");

            public static final SocialAuthEvent ACTIVITY_RESULT = new SocialAuthEvent("activity_result");

            public static final SocialAuthEvent NATIVE_FAILURE = new SocialAuthEvent("native_failure");

            public static final SocialAuthEvent NATIVE_CANCEL = new SocialAuthEvent("native_cancel");

            public static final SocialAuthEvent NATIVE_NOT_SUPPORTED = new SocialAuthEvent("native_not_supported");

            /**
             * Nested two levels deep, yet it still writes out the full prefix
             * "auth.social.gimap."; GIMAP_ERROR becomes "auth.social.gimap.gimap_error".
             */
            public static final class GimapEvent extends BaseAnalyticsEvent {

                public static final GimapEvent SHOW = new GimapEvent("show");

                public static final GimapEvent CANCEL = new GimapEvent("cancel");

                public static final GimapEvent SUCCESS = new GimapEvent("success");

                public static final GimapEvent FAILED = new GimapEvent("failed");

                public static final GimapEvent GIMAP_ERROR = new GimapEvent("gimap_error");

                public static final GimapEvent RESTORE_FROM_TRACK_ERROR = new GimapEvent("restore_from_track_error");

                public static final GimapEvent CANCEL_TO_ANOTHER_PROVIDER = new GimapEvent("cancel_to_another_provider");

                public static final GimapEvent RELOGIN = new GimapEvent("relogin");

                public GimapEvent(String str) {
                    super("auth.social.gimap.".concat(str));
                }
            }

            /**
             * Sits after the nested class, but member order has no effect on naming: every
             * SocialAuthEvent gets "auth.social." in front.
             */
            public SocialAuthEvent(String str) {
                super("auth.social.".concat(str));
            }
        }

        /**
         * Prefixes "auth.smartlock.", so SAVE_FAIL is "auth.smartlock.save_fail".
         */
        public static final class SmartLockEvent extends BaseAnalyticsEvent {

            public static final SmartLockEvent IMPORT_TRY = new SmartLockEvent("import_try");

            public static final SmartLockEvent IMPORT_ERROR = new SmartLockEvent("import_error");

            public static final SmartLockEvent IMPORT_SUCCESS = new SmartLockEvent("import_success");

            public static final SmartLockEvent SAVE_SUCCESS = new SmartLockEvent("save_success");

            public static final SmartLockEvent SAVE_FAIL = new SmartLockEvent("save_fail");

            public static final SmartLockEvent DELETE_SUCCESS = new SmartLockEvent("delete_success");

            public static final SmartLockEvent DELETE_FAILED = new SmartLockEvent("delete_failed");

            public static final SmartLockEvent SAVE = new SmartLockEvent("save");

            public SmartLockEvent(String str) {
                super("auth.smartlock.".concat(str));
            }
        }

        /**
         * Prefixes "auth.qr.", so USER_CANCELED is "auth.qr.user_canceled".
         */
        public static final class QrAuthEvent extends BaseAnalyticsEvent {

            public static final QrAuthEvent GOT_COOKIE = new QrAuthEvent("got_cookie");

            public static final QrAuthEvent SUCCEEDED = new QrAuthEvent("succeeded");

            public static final QrAuthEvent ERROR_COOKIE = new QrAuthEvent("error_cookie");

            public static final QrAuthEvent USER_CANCELED = new QrAuthEvent("user_canceled");

            public QrAuthEvent(String str) {
                super("auth.qr.".concat(str));
            }
        }

        public AuthEvent(String str) {
            super("auth.".concat(str));
        }
    }

    /**
     * Prefixes "local.", and its constants are assigned in the static block; SYNCED_BY_SSO is
     * "local.synced_by_sso".
     */
    public static final class LocalEvent extends BaseAnalyticsEvent {

        public static final LocalEvent MASTER_TOKEN_CORRUPTING;

        public static final LocalEvent SYNCED_BY_SSO;

        public static final LocalEvent PROVIDER_CALL_PASSPORT_PROCESS;

        public static final LocalEvent BUNDLE_IS_NULL_IN_CALL_PROVIDER_CLIENT;

        public static final LocalEvent APPLICATION_REMOVE_ACCOUNT;

        static {
            new LocalEvent("request_client_token");
            MASTER_TOKEN_CORRUPTING = new LocalEvent("master_token_corrupting");
            SYNCED_BY_SSO = new LocalEvent("synced_by_sso");
            PROVIDER_CALL_PASSPORT_PROCESS = new LocalEvent("provider_call_passport_process");
            BUNDLE_IS_NULL_IN_CALL_PROVIDER_CLIENT = new LocalEvent("bundle_is_null_in_call_provider_client");
            APPLICATION_REMOVE_ACCOUNT = new LocalEvent("application_remove_account");
        }

        public LocalEvent(String str) {
            super("local.".concat(str));
        }
    }

    public static final class WebCardPushEvent extends BaseAnalyticsEvent {

        /**
         * Assigned in the static block below as "web_card_push.bad_payload".
         */
        public static final WebCardPushEvent BAD_PAYLOAD;

        static {
            new WebCardPushEvent("started");
            new WebCardPushEvent("shown");
            new WebCardPushEvent("error");
            BAD_PAYLOAD = new WebCardPushEvent("bad_payload");
            new WebCardPushEvent("closed");
            new WebCardPushEvent("success");
        }

        public WebCardPushEvent(String str) {
            super("web_card_push.".concat(str));
        }
    }

    /**
     * Prefixes "sso.", for example INSERT_ACCOUNTS_IN_BACKUP is "sso.insert_accounts_in_backup".
     */
    public static final class SsoEvent extends BaseAnalyticsEvent {

        public static final SsoEvent CONTENT_PROVIDER_CLIENT_ERROR = new SsoEvent("content_provider_client_error");

        public static final SsoEvent IS_TRUSTED_ERROR = new SsoEvent("is_trusted_error");

        public static final SsoEvent SEND_BROADCAST_IN_BOOTSTRAP = new SsoEvent("send_broadcast_in_bootstrap");

        public static final SsoEvent SEND_BROADCAST_IN_BACKUP = new SsoEvent("send_broadcast_in_backup");

        public static final SsoEvent INSERT_ACCOUNTS_IN_BOOTSTRAP = new SsoEvent("insert_accounts_in_bootstrap");

        public static final SsoEvent INSERT_ACCOUNTS_IN_BACKUP = new SsoEvent("insert_accounts_in_backup");

        public static final SsoEvent SYNC_ACCOUNTS = new SsoEvent("sync_accounts");

        public static final SsoEvent GIVE_ACCOUNTS = new SsoEvent("give_accounts");

        public static final SsoEvent FETCH_ACCOUNTS = new SsoEvent("fetch_accounts");

        public static final SsoEvent RECEIVE_ACCOUNTS = new SsoEvent("receive_accounts");

        public static final SsoEvent INSERT_ACCOUNTS_FAILED = new SsoEvent("insert_accounts_failed");

        public static final SsoEvent INSERT_ACCOUNTS_START = new SsoEvent("insert_accounts_start");

        public static final SsoEvent INSERT_ACCOUNTS_FINISH = new SsoEvent("insert_accounts_finish");

        public static final SsoEvent CREATE_LAST_ACTION_ADD = new SsoEvent("create_last_action_add");

        public SsoEvent(String str) {
            super("sso.".concat(str));
        }
    }

    /**
     * The arguments already contain a dot, so these names have three segments. COMMIT_ERROR is
     * "device_auth.commit.error", and splitting at the first dot gives "device_auth" and
     * "commit.error".
     */
    public static final class DeviceAuthEvent extends BaseAnalyticsEvent {

        public static final DeviceAuthEvent DEVICE_CODE_SUCCESS = new DeviceAuthEvent("device_code.success");

        public static final DeviceAuthEvent DEVICE_CODE_ERROR = new DeviceAuthEvent("device_code.error");

        public static final DeviceAuthEvent SUBMIT_SUCCESS = new DeviceAuthEvent("submit.success");

        public static final DeviceAuthEvent SUBMIT_ERROR = new DeviceAuthEvent("submit.error");

        public static final DeviceAuthEvent COMMIT_SUCCESS = new DeviceAuthEvent("commit.success");

        public static final DeviceAuthEvent COMMIT_ERROR = new DeviceAuthEvent("commit.error");

        public DeviceAuthEvent(String str) {
            super("device_auth.".concat(str));
        }
    }

    /**
     * Prefixes "social_binding.", which is different from SocialAuthEvent's "auth.social.", so TRY
     * is "social_binding.try".
     */
    public static final class SocialBindingEvent extends BaseAnalyticsEvent {

        public static final SocialBindingEvent TRY = new SocialBindingEvent("try");

        public static final SocialBindingEvent CANCEL = new SocialBindingEvent("cancel");

        public static final SocialBindingEvent SUCCESS = new SocialBindingEvent("success");

        public static final SocialBindingEvent FAILED = new SocialBindingEvent("failed");

        public static final SocialBindingEvent SHOW_ACTIVITY = new SocialBindingEvent("show_activity");

        public static final SocialBindingEvent ACTIVITY_RESULT = new SocialBindingEvent("activity_result");

        public SocialBindingEvent(String str) {
            super("social_binding.".concat(str));
        }
    }

    /**
     * Prefixes "payment_auth.", so PACKAGE_NOT_FOUND is "payment_auth.package_not_found".
     */
    public static final class PaymentAuthEvent extends BaseAnalyticsEvent {

        public static final PaymentAuthEvent REQUIRED = new PaymentAuthEvent("required");

        public static final PaymentAuthEvent NATIVE_OPEN = new PaymentAuthEvent("native_open");

        public static final PaymentAuthEvent WEB_OPEN = new PaymentAuthEvent("web_open");

        public static final PaymentAuthEvent SUCCESS = new PaymentAuthEvent("success");

        public static final PaymentAuthEvent PACKAGE_FOUND = new PaymentAuthEvent("package_found");

        public static final PaymentAuthEvent PACKAGE_NOT_FOUND = new PaymentAuthEvent("package_not_found");

        public PaymentAuthEvent(String str) {
            super("payment_auth.".concat(str));
        }
    }

    /**
     * Combines field initializers with a static block. The initialized constants are created
     * first, then the block assigns the rest; all names are under "diagnostic.".
     */
    public static final class DiagnosticEvent extends BaseAnalyticsEvent {

        public static final DiagnosticEvent SMS_SCREEN_CLOSE = new DiagnosticEvent("sms_screen_close");

        /** A step's own note, carried in its "message" parameter. */
        public static final DiagnosticEvent MESSAGE = new DiagnosticEvent("message");

        public static final DiagnosticEvent SMARTLOCK_RESULT_NULL = new DiagnosticEvent("smartlock_result_null");

        public static final DiagnosticEvent SOCIAL_REG_PORTAL_ACCOUNT = new DiagnosticEvent("social_reg_portal_account");

        public static final DiagnosticEvent SHOW_FRAGMENT_NPE = new DiagnosticEvent("show_fragment_npe");

        public static final DiagnosticEvent AUTHENTICATOR_NULL = new DiagnosticEvent("authenticator_null");

        public static final DiagnosticEvent AUTHENTICATOR_FIXED = new DiagnosticEvent("authenticator_fixed");

        public static final DiagnosticEvent AUTHENTICATOR_NOT_FIXED = new DiagnosticEvent("authenticator_not_fixed");

        public static final DiagnosticEvent ACCOUNT_UPDATED_INSTEAD_OF_ADD = new DiagnosticEvent("account_updated_instead_of_add");

        public static final DiagnosticEvent ACCOUNT_FAILED_TO_ADD = new DiagnosticEvent("account_failed_to_add");

        public static final DiagnosticEvent ACCOUNT_RECREATED = new DiagnosticEvent("account_recreated");

        public static final DiagnosticEvent ACCOUNT_FAILED_TO_RECREATE_ON_DELETE = new DiagnosticEvent("account_failed_to_recreate_on_delete");

        public static final DiagnosticEvent ACCOUNT_FAILED_TO_RECREATE_ON_ADD = new DiagnosticEvent("account_failed_to_recreate_on_add");

        public static final DiagnosticEvent ACCOUNT_CREATED_WITH_SYNTHETIC_NAME = new DiagnosticEvent("account_created_with_synthetic_name");

        public static final DiagnosticEvent ZENTAVIO_ACTIVITY_EXTRAS_NULL = new DiagnosticEvent("zentavio_activity_extras_null");

        /**
         * A blank final, assigned in the static block as
         * "diagnostic.send_all_cookies_for_master_token".
         */
        public static final DiagnosticEvent SEND_ALL_COOKIES_FOR_MASTER_TOKEN;

        public static final DiagnosticEvent LEGACY_DATABASE_ACCESS;

        public static final DiagnosticEvent MASTER_TOKEN_UPDATE;

        public static final DiagnosticEvent MASTER_TOKEN_DECRYPT_ERROR;

        static {
            new DiagnosticEvent("send_session_id_only_for_master_token");
            SEND_ALL_COOKIES_FOR_MASTER_TOKEN = new DiagnosticEvent("send_all_cookies_for_master_token");
            new DiagnosticEvent("send_cookies_session_id_for_master_token");
            LEGACY_DATABASE_ACCESS = new DiagnosticEvent("legacy_database_access");
            MASTER_TOKEN_UPDATE = new DiagnosticEvent("master_token_update");
            // The last DiagnosticEvent assigned: "diagnostic.master_token_decrypt_error".
            MASTER_TOKEN_DECRYPT_ERROR = new DiagnosticEvent("master_token_decrypt_error");
        }

        public DiagnosticEvent(String str) {
            super("diagnostic.".concat(str));
        }
    }

    /**
     * The prefix is "applink_activity." with no underscore between the two words, so ERROR is
     * "applink_activity.error".
     */
    public static final class AppLinkActivityEvent extends BaseAnalyticsEvent {

        public static final AppLinkActivityEvent START = new AppLinkActivityEvent("start");

        public static final AppLinkActivityEvent FINISH = new AppLinkActivityEvent("finish");

        public static final AppLinkActivityEvent ERROR = new AppLinkActivityEvent("error");

        public AppLinkActivityEvent(String str) {
            super("applink_activity.".concat(str));
        }
    }

    /**
     * The prefix is "auth_by_track_id.", not "auth.", so a filter on the text "auth." does not
     * match these names: the character after "auth" is an underscore.
     */
    public static final class AuthByTrackIdEvent extends BaseAnalyticsEvent {

        public static final AuthByTrackIdEvent START = new AuthByTrackIdEvent("start");

        public static final AuthByTrackIdEvent SHOW_ACCEPT_DIALOG = new AuthByTrackIdEvent("show_acept_dialog");

        public static final AuthByTrackIdEvent USER_ACCEPTED = new AuthByTrackIdEvent("user_accepted");

        public static final AuthByTrackIdEvent SHOW_ERROR = new AuthByTrackIdEvent("show_error");

        public static final AuthByTrackIdEvent SHOW_FINISH_REGISTRATION = new AuthByTrackIdEvent("show_finish_registration");

        public static final AuthByTrackIdEvent CANCEL_FINISH_REGISTRATION = new AuthByTrackIdEvent("cancel_finish_registration");

        public static final AuthByTrackIdEvent SUCCESS_FINISH_REGISTRATION = new AuthByTrackIdEvent("success_finish_registration");

        public static final AuthByTrackIdEvent CANCEL = new AuthByTrackIdEvent("cancel");

        public AuthByTrackIdEvent(String str) {
            super("auth_by_track_id.".concat(str));
        }
    }

    /**
     * Has a fixed name that is neither dotted nor lowercase: "AM_System AM info v3", spaces
     * included. Tools that split names on dots see it as one segment.
     */
    public static final class AmSystemEvent extends BaseAnalyticsEvent {

        public static final AmSystemEvent INSTANCE = new AmSystemEvent();

        public AmSystemEvent() {
            super("AM_System AM info v3");
        }
    }

    /**
     * Prefixes "account_not_authorized.", so OPEN_RELOGIN is
     * "account_not_authorized.open_relogin".
     */
    public static final class AccountNotAuthorizedEvent extends BaseAnalyticsEvent {

        public static final AccountNotAuthorizedEvent SHOW = new AccountNotAuthorizedEvent("show");

        public static final AccountNotAuthorizedEvent DISMISS = new AccountNotAuthorizedEvent("dismiss");

        public static final AccountNotAuthorizedEvent OPEN_RELOGIN = new AccountNotAuthorizedEvent("open_relogin");

        public AccountNotAuthorizedEvent(String str) {
            super("account_not_authorized.".concat(str));
        }
    }

    /**
     * The two initialized constants are created before the static block runs:
     * "linkage.check_for_linkage" and "linkage.method_link".
     */
    public static final class LinkageEvent extends BaseAnalyticsEvent {

        public static final LinkageEvent CHECK_FOR_LINKAGE = new LinkageEvent("check_for_linkage");

        public static final LinkageEvent METHOD_LINK = new LinkageEvent("method_link");

        static {
            new LinkageEvent("method_cancel");
        }

        public LinkageEvent(String str) {
            super("linkage.".concat(str));
        }
    }
    /**
     * Not final, and it passes its argument through unchanged, so new Event("x") is named just
     * "x". SocialAuth and SocialError extend it and add the "social." prefix.
     */
    public static class Event extends BaseAnalyticsEvent {

        public Event(String event) {
            super(event);
        }
    }

    /**
     * Uses the same "social." prefix as SocialError, so SocialAuth("error") would produce the same
     * text as SocialError.ERROR; only the class tells them apart.
     */
    public static final class SocialAuth extends Event {

        public static final SocialAuth AUTH = new SocialAuth("auth");

        public SocialAuth(String str) {
            super("social.".concat(str));
        }
    }

    public static final class SocialError extends Event {

        public static final SocialError ERROR = new SocialError("error");

        public SocialError(String str) {
            super("social.".concat(str));
        }
    }

    /**
     * Passes its argument through unchanged; each argument carries its own first segment ("auth.",
     * "login." or "registration."). As a result AUTH_SUCCESS, "auth.success", has the same text
     * that new AuthEvent("success") would produce.
     */
    public static final class AuthResult extends BaseAnalyticsEvent {

        public static final AuthResult AUTH_SUCCESS = new AuthResult("auth.success");

        public static final AuthResult AUTH_FAILURE = new AuthResult("auth.failure");

        public static final AuthResult LOGIN_SUCCESS = new AuthResult("login.success");

        public static final AuthResult LOGIN_FAILURE = new AuthResult("login.failure");

        public static final AuthResult REGISTRATION_SUCCESS = new AuthResult("registration.success");

        public static final AuthResult REGISTRATION_FAILURE = new AuthResult("registration.failure");

        public AuthResult(String str) {
            super(str);
        }
    }

    /**
     * Prefixes "network.", so ERROR is "network.error".
     */
    public static final class Network extends BaseAnalyticsEvent {

        public static final Network ERROR = new Network("error");

        public Network(String str) {
            super("network.".concat(str));
        }
    }

    /**
     * Prefixes "uid_request.", so RESULT is "uid_request.result", distinct from
     * ClientTokenRequest.RESULT.
     */
    public static final class UidRequest extends BaseAnalyticsEvent {

        public static final UidRequest RESULT = new UidRequest("result");

        public UidRequest(String str) {
            super("uid_request.".concat(str));
        }
    }

    /**
     * Passes its argument through unchanged, so STATUS is the undotted "status".
     */
    public static final class Status extends BaseAnalyticsEvent {

        public static final Status STATUS = new Status("status");

        public Status(String str) {
            super(str);
        }
    }

    /**
     * Passes its argument through, so TRACK_ID is exactly "track_id".
     */
    public static final class TrackInfo extends BaseAnalyticsEvent {

        public static final TrackInfo TRACK_ID = new TrackInfo("track_id");

        public TrackInfo(String str) {
            super(str);
        }
    }

    /**
     * Has no constants and adds no prefix. The caller supplies the whole name, and because there
     * is no concat, a null argument is stored as is.
     */
    public static final class Generic extends BaseAnalyticsEvent {

        public Generic(String str) {
            super(str);
        }
    }

    /**
     * Prefixes "token.", so CLIENT_TOKEN_DROPPED is "token.client_token_dropped".
     */
    public static final class Token extends BaseAnalyticsEvent {

        public static final Token LEGACY_CLIENT_TOKEN_MIGRATED = new Token("legacy_client_token_migrated");

        public static final Token CLIENT_TOKEN_DROPPED = new Token("client_token_dropped");

        public Token(String str) {
            super("token.".concat(str));
        }
    }

    /**
     * Prefixes "client_token_request.", so RESULT is "client_token_request.result".
     */
    public static final class ClientTokenRequest extends BaseAnalyticsEvent {

        public static final ClientTokenRequest RESULT = new ClientTokenRequest("result");

        public ClientTokenRequest(String str) {
            super("client_token_request.".concat(str));
        }
    }

    /**
     * Prefixes "backend."; its one constant is "backend.get_master_token_by_cookie".
     */
    public static final class Backend extends BaseAnalyticsEvent {

        public static final Backend GetMasterTokenByCookie = new Backend("get_master_token_by_cookie");

        public Backend(String str) {
            super("backend.".concat(str));
        }
    }

    /**
     * Has no constants: callers supply the suffix, so new AccountEvent("x") is "account.x", and a
     * null suffix throws NullPointerException from concat.
     */
    public static final class AccountEvent extends BaseAnalyticsEvent {

        public AccountEvent(String str) {
            super("account.".concat(str));
        }
    }
}

/*
 * Maps command types to the performers that run them: the constructor takes ten performers and
 * getPerformer picks one by the ordinal of the CommandType it receives. Ordinals without a case
 * yield null, so callers must handle commands this binder does not serve. Because the switch keys
 * on ordinals, reordering or inserting constants in CommandType silently changes which performer
 * answers which command.
 */
package com.yandex.passport.internal.sloth.performers;

import com.yandex.passport.sloth.command.CommandPerformer2;
import com.yandex.passport.sloth.command.CommandType;
import com.yandex.passport.sloth.dependencies.SlothPerformBinder;

import ii.Intrinsics;

public final class PrimarySlothPerformBinder implements SlothPerformBinder {

    public final CustomEulaStringsCommandPerformer getCustomEulaStrings;
    public final GetOtpCommandPerformer getOtp;
    public final PhoneRegionCodeCommandPerformer getPhoneRegionCode;
    public final GetSmsCommandPerformer getSms;
    /**
     * Field names follow the command names, not the class names: getSmsDebug holds the
     * AppSignatureCommandPerformer and getXTokenClientId holds the SlothPerformer.
     */
    public final AppSignatureCommandPerformer getSmsDebug;
    public final SlothPerformer getXTokenClientId;
    public final RequestLoginCredentialsCommandPerformer requestLoginCredentials;
    public final ClientCredentialsCommandPerformer requestMagicLinkParams;
    public final GetExperimentsCommandPerformer requestSavedExperiments;
    public final SaveLoginCredentialsCommandPerformer saveLoginCredentials;

    public PrimarySlothPerformBinder(CustomEulaStringsCommandPerformer customEulaStringsCommandPerformer, GetOtpCommandPerformer getOtpCommandPerformer, PhoneRegionCodeCommandPerformer phoneRegionCodeCommandPerformer, GetSmsCommandPerformer getSmsCommandPerformer, AppSignatureCommandPerformer appSignatureCommandPerformer, SlothPerformer slothPerformer, RequestLoginCredentialsCommandPerformer requestLoginCredentialsCommandPerformer, ClientCredentialsCommandPerformer clientCredentialsCommandPerformer, GetExperimentsCommandPerformer getExperimentsCommandPerformer, SaveLoginCredentialsCommandPerformer childSlab) {
        Intrinsics.f("getCustomEulaStrings", customEulaStringsCommandPerformer);
        Intrinsics.f("getOtp", getOtpCommandPerformer);
        Intrinsics.f("getPhoneRegionCode", phoneRegionCodeCommandPerformer);
        Intrinsics.f("getSms", getSmsCommandPerformer);
        Intrinsics.f("getSmsDebug", appSignatureCommandPerformer);
        Intrinsics.f("getXTokenClientId", slothPerformer);
        Intrinsics.f("requestLoginCredentials", requestLoginCredentialsCommandPerformer);
        Intrinsics.f("requestMagicLinkParams", clientCredentialsCommandPerformer);
        Intrinsics.f("requestSavedExperiments", getExperimentsCommandPerformer);
        Intrinsics.f("saveLoginCredentials", childSlab);
        this.getCustomEulaStrings = customEulaStringsCommandPerformer;
        this.getOtp = getOtpCommandPerformer;
        this.getPhoneRegionCode = phoneRegionCodeCommandPerformer;
        this.getSms = getSmsCommandPerformer;
        this.getSmsDebug = appSignatureCommandPerformer;
        this.getXTokenClientId = slothPerformer;
        this.requestLoginCredentials = requestLoginCredentialsCommandPerformer;
        this.requestMagicLinkParams = clientCredentialsCommandPerformer;
        this.requestSavedExperiments = getExperimentsCommandPerformer;
        this.saveLoginCredentials = childSlab;
    }

    @Override
    public final <D> CommandPerformer2<D> getPerformer(CommandType command) {
        CommandPerformer2 commandPerformer2;
        // Ten ordinals map to performers; others, such as 0, 1, 6, 7 and 11 to 14, fall to the
        // default and give null.
        switch (command.ordinal()) {
            case 2:
                commandPerformer2 = this.getSms;
                break;
            case 3:
                commandPerformer2 = this.getSmsDebug;
                break;
            case 4:
                commandPerformer2 = this.requestLoginCredentials;
                break;
            case 5:
                commandPerformer2 = this.saveLoginCredentials;
                break;
            case 8:
                commandPerformer2 = this.requestMagicLinkParams;
                break;
            case 9:
                commandPerformer2 = this.getPhoneRegionCode;
                break;
            case 10:
                commandPerformer2 = this.requestSavedExperiments;
                break;
            case 15:
                commandPerformer2 = this.getCustomEulaStrings;
                break;
            case 21:
                commandPerformer2 = this.getXTokenClientId;
                break;
            case 22:
                commandPerformer2 = this.getOtp;
                break;
            default:
                commandPerformer2 = null;
                break;
        }

        // The instanceof test fails only for null, so the chosen performer or null comes back; D
        // is unchecked, so a wrong data type surfaces only when the performer casts its input.
        return commandPerformer2 instanceof CommandPerformer2 ? commandPerformer2 : null;
    }
}

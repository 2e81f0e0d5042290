/*
 * Maps the command types the web card's page sends to the performer instances given to the
 * constructor. getPerformer is a plain switch and returns null for every other type, so only these
 * six commands have a performer in the web card.
 */
package com.yandex.passport.internal.sloth.performers.webcard;

import com.yandex.passport.internal.sloth.performers.CustomEulaStringsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.GetExperimentsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.PhoneRegionCodeCommandPerformer;
import com.yandex.passport.internal.sloth.performers.RequestLoginCredentialsCommandPerformer;
import com.yandex.passport.sloth.command.CommandPerformer2;
import com.yandex.passport.sloth.command.CommandType;
import com.yandex.passport.sloth.dependencies.SlothPerformBinder;

/**
 * The host commands that the web card's page may call.
 */
public final class WebCardSlothPerformBinder implements SlothPerformBinder {
    /**
     * Each field is the performer handed in for one command; the binder only hands them out and
     * keeps no state of its own.
     */
    public final BeginChangePasswordFlowCommandPerformer beginChangePasswordFlow;
    public final SetPopupSizeCommandPerformer setPopupSize;
    public final PhoneRegionCodeCommandPerformer getPhoneRegionCode;
    public final GetExperimentsCommandPerformer requestSavedExperiments;
    public final CustomEulaStringsCommandPerformer getCustomEulaStrings;
    public final RequestLoginCredentialsCommandPerformer requestLoginCredentials;

    public WebCardSlothPerformBinder(BeginChangePasswordFlowCommandPerformer beginChangePasswordFlow, SetPopupSizeCommandPerformer setPopupSize, PhoneRegionCodeCommandPerformer getPhoneRegionCode, GetExperimentsCommandPerformer requestSavedExperiments, CustomEulaStringsCommandPerformer getCustomEulaStrings, RequestLoginCredentialsCommandPerformer requestLoginCredentials) {
        this.beginChangePasswordFlow = beginChangePasswordFlow;
        this.setPopupSize = setPopupSize;
        this.getPhoneRegionCode = getPhoneRegionCode;
        this.requestSavedExperiments = requestSavedExperiments;
        this.getCustomEulaStrings = getCustomEulaStrings;
        this.requestLoginCredentials = requestLoginCredentials;
    }

    /**
     * D is chosen by the caller and never checked: the raw performer is returned as
     * CommandPerformer2<D>, so the caller's data type has to match the one the performer expects,
     * such as SetPopupSizeData for SetPopupSize.
     */
    @Override
    public final <D> CommandPerformer2<D> getPerformer(CommandType command) {
        CommandPerformer2 performer;
        // A null command throws NullPointerException, as any switch on a null enum does.
        switch (command) {
            case BeginChangePasswordFlow:
                performer = beginChangePasswordFlow;
                break;
            case SetPopupSize:
                performer = setPopupSize;
                break;
            case GetPhoneRegionCode:
                performer = getPhoneRegionCode;
                break;
            case RequestSavedExperiments:
                performer = requestSavedExperiments;
                break;
            case GetCustomEulaStrings:
                performer = getCustomEulaStrings;
                break;
            // RequestLoginCredentials is served here, but no command that saves credentials is
            // mapped.
            case RequestLoginCredentials:
                performer = requestLoginCredentials;
                break;
            // Any command not listed above gets null.
            default:
                performer = null;
                break;
        }
        return performer;
    }
}

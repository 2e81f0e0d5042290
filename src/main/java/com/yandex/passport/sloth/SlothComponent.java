/*
 * Builds the graph of one web flow by hand. One reporter, one event handler and one controller are
 * made first and shared by the session and the command performers. A CommandPerformersProvider and
 * an initial URL provider are built from them, and SlothFactory gets a supplier for each
 * constructor argument of Sloth. Dagger's DoubleCheck wraps the factory, so the session is built
 * on the first get and the same instance is returned on every later get.
 */
package com.yandex.passport.sloth;

import com.yandex.passport.sloth.command.CommandPerformersProvider;
import com.yandex.passport.sloth.command.CommandRegistry;
import com.yandex.passport.sloth.command.JsCommandParser;
import com.yandex.passport.sloth.command.performers.CloseCommandPerformer;
import com.yandex.passport.sloth.command.performers.ConditionsMetReportCommandPerformer;
import com.yandex.passport.sloth.command.performers.DismissCommandPerformer;
import com.yandex.passport.sloth.command.performers.FinishWithUrlCommandPerformer;
import com.yandex.passport.sloth.command.performers.HintCredentialPickerCommandPerformer;
import com.yandex.passport.sloth.command.performers.ReadyCommandPerformer;
import com.yandex.passport.sloth.command.performers.SamlSsoAuthCommandPerformer;
import com.yandex.passport.sloth.command.performers.ShowDebugInfoCommandPerformer;
import com.yandex.passport.sloth.command.performers.SocialAuthCommandPerformer;
import com.yandex.passport.sloth.command.performers.StorePhoneNumberCommandPerformer;
import com.yandex.passport.sloth.command.performers.SubmitParamsCommandPerformer;
import com.yandex.passport.sloth.command.performers.UnitResultCommandPerformer;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.dependencies.AuthAndWebParamsProvider;
import com.yandex.passport.sloth.dependencies.SlothAuthDelegate;
import com.yandex.passport.sloth.dependencies.SlothDependencies2;
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration;
import com.yandex.passport.sloth.ui.SlothFailureHandler;
import com.yandex.passport.sloth.url.SlothInitialUrlProvider;
import com.yandex.passport.sloth.url.UrlHandler;
import com.yandex.passport.sloth.url.UrlResolver;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

/**
 * The object graph of one web flow: its params, the host's dependencies and the host's command
 * binders, wired into one session that every get of the root provider hands out.
 */
public final class SlothComponent {
    public final Provider<Sloth> rootProvider;
    public final Provider<Sloth> performerFProvider;
    public final Provider<Sloth> slothRootProvider;

    public SlothComponent(SlothDependencies2 dependencies, SlothParams params, SlothPerformConfiguration performConfiguration) {
        // The reporter wraps the host's report delegate; the event handler and every component
        // below report through this single instance.
        SlothReporter reporter = new SlothReporter(dependencies.reportDelegate);
        SlothEventHandler eventHandler = new SlothEventHandler(reporter);
        SlothController controller = new SlothController(dependencies.flags);
        // The params and perform configuration suppliers return the constructor's own arguments.
        // Each performer supplier builds a new performer, but the shared handler, reporter and
        // controller go into it, so a performer's sends reach the flows that Sloth exposes in
        // Outputs.
        CommandPerformersProvider performers = new CommandPerformersProvider(() -> params, () -> performConfiguration,
                UnitResultCommandPerformer::new, () -> new DismissCommandPerformer(eventHandler),
                () -> new ReadyCommandPerformer(params, eventHandler, reporter, controller),
                () -> new ConditionsMetReportCommandPerformer(reporter), () -> new ShowDebugInfoCommandPerformer(eventHandler),
                () -> new SocialAuthCommandPerformer(eventHandler), () -> new CloseCommandPerformer(eventHandler),
                () -> new SamlSsoAuthCommandPerformer(eventHandler),
                () -> new HintCredentialPickerCommandPerformer(dependencies.context, eventHandler),
                () -> new StorePhoneNumberCommandPerformer(eventHandler), () -> new FinishWithUrlCommandPerformer(eventHandler),
                () -> new SubmitParamsCommandPerformer(eventHandler, params));
        // Built once here and shared by every UrlResolver the graph makes.
        SlothInitialUrlProvider initialUrlProvider = new SlothInitialUrlProvider(params, dependencies.baseUrlProvider, dependencies.urlProvider, controller);
        // The CommandRegistry, UrlHandler, UrlResolver and SlothFailureHandler suppliers build a
        // new object each time they are called, while the rest return the objects made above.
        // performers.get() is cast to CommandPerformers, so any other type throws
        // ClassCastException when a registry is built.
        this.rootProvider = DoubleCheck.provider(new SlothFactory(() -> params,
                () -> new CommandRegistry((com.yandex.passport.sloth.command.CommandPerformers) performers.get(), new JsCommandParser()),
                () -> eventHandler, () -> new UrlHandler(dependencies.environmentProvider, params, eventHandler,
                        (SlothAuthDelegate) new AuthAndWebParamsProvider(dependencies, 0).get(), dependencies.baseUrlProvider), () -> controller,
                () -> new UrlResolver(initialUrlProvider), () -> new SlothFailureHandler(reporter, eventHandler, params), () -> reporter));
        // All three fields are one provider object, so any of them yields the one session.
        this.performerFProvider = this.rootProvider;
        this.slothRootProvider = this.rootProvider;
    }
}

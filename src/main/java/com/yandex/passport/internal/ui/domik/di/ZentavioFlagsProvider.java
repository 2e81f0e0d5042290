/*
 * A switching provider over a single source object. Ids 0 to 2 return a field of
 * ZentavioDependencies, SlothDependencies2 or SlothDependencies. Any other id builds a new
 * FlagsRepository from a FlagsModule. That branch places a flags directory under the app files
 * directory, with an activated JSON file and a pending JSON file inside it. It then joins file
 * storage, those paths and a serializer into the repository.
 */
package com.yandex.passport.internal.ui.domik.di;

import com.yandex.passport.api.x_2;
import com.yandex.passport.sloth.dependencies.SlothDependencies2;
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies;

import files.AndroidDirectoryProvider;
import files.DefaultPathResolver;
import files.DirectoryProvider;
import files.PathResolver;

import app.flags.DefaultConfigPaths;
import app.flags.FlagsRepository;

import injection.FlagsModule;

import api.connection.CallbackAdapter;
import async.ContentParser;

import storage.FileStorage;
import storage.RequestStore;

public final class ZentavioFlagsProvider implements dagger.internal.Factory {
    public final int switchId;
    public final Object source;

    public ZentavioFlagsProvider(int i, Object obj) {
        this.switchId = i;
        this.source = obj;
    }

    @Override
    public final Object get() {
        switch (this.switchId) {
            case 0:
                Object accountList = ((ZentavioDependencies) this.source).accountsRetriever;
                x_2.r(accountList);
                return accountList;
            case 1:
                Object languageProvider = ((SlothDependencies2) this.source).uiLanguageProvider;
                x_2.r(languageProvider);
                return languageProvider;
            case 2:
                Object wishConsumer = ((SlothDependencies) this.source).wishConsumer;
                x_2.r(wishConsumer);
                return wishConsumer;
            default:
                FlagsModule module = (FlagsModule) this.source;
                // One AndroidDirectoryProvider instance fills both the first and the third
                // FileStorage argument, and it also supplies the files directory below.
                AndroidDirectoryProvider directoryProvider = new AndroidDirectoryProvider(module.appContext);
                DefaultPathResolver defaultPathResolver = new DefaultPathResolver();
                FileStorage storage = new FileStorage(directoryProvider, defaultPathResolver, directoryProvider);
                ContentParser jsonFormat = new ContentParser();
                CallbackAdapter serializer = new CallbackAdapter(jsonFormat);
                // The same DefaultPathResolver goes into FileStorage and builds the three paths
                // here, so storage and paths share one resolver.
                PathResolver pathResolver = (PathResolver) defaultPathResolver;
                // Each path is built from a two-element array: the flags directory is the files
                // directory plus "xmail_flags", and both JSON files sit directly inside it.
                String flagsDirectory = pathResolver.resolve(o9.l0_2.u(new String[]{((DirectoryProvider) directoryProvider).getFilesDirectory(), "xmail_flags"}));
                String activatedFlagsPath = pathResolver.resolve(o9.l0_2.u(new String[]{flagsDirectory, "activated_flags.json"}));
                String pendingFlagsPath = pathResolver.resolve(o9.l0_2.u(new String[]{flagsDirectory, "pending_flags.json"}));
                // Directory, activated path, pending path: DefaultConfigPaths takes them in this order, so
                // swapping arguments mixes up the two files.
                DefaultConfigPaths paths = new DefaultConfigPaths(flagsDirectory, activatedFlagsPath, pendingFlagsPath);
                // Nothing is cached, so each call of this branch builds a new repository, store,
                // storage and serializer.
                return new FlagsRepository(new RequestStore(storage), paths, serializer);
        }
    }
}

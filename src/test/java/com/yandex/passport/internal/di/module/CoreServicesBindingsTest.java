/*
 * Checks two bindings by calling the factory classes directly instead of building a component. The
 * diary upload DAO must come from the graph's Room database. The HTTP client must get 30-second
 * timeouts, set on the builder the host supplied.
 */
package com.yandex.passport.internal.di.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.yandex.passport.internal.database.PassportDatabase;
import com.yandex.passport.internal.database.diary.DiaryUploadDao;
import com.yandex.passport.internal.database.diary.DiaryUploadEntity;
import com.yandex.passport.internal.properties.AuthProperties;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoreServicesBindingsTest {

    @Test
    public void diaryUploadsAreStoredInTheRoomDatabaseOfTheGraph() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseModule databaseModule = new DatabaseModule();
        // DoubleCheck memoizes the database, so the DAO provider and the final close share one
        // instance.
        Provider<PassportDatabase> database = DoubleCheck.provider(
                new CoreServicesFactory(databaseModule, InstanceFactory.create(context), 0));
        DiaryUploadDao uploads = (DiaryUploadDao) new MiscServicesProvider(databaseModule, database, 1).get();

        // Room refuses the main thread; the graph's users call the DAO from their dispatchers.
        ExecutorService io = Executors.newSingleThreadExecutor();
        // get() blocks until the task ends and rethrows any failure wrapped in ExecutionException.
        long id = io.submit(() -> uploads.insertUpload(new DiaryUploadEntity(0L, 1234L))).get();

        // Both reads run on the same single thread as the insert.
        assertEquals(1234L, io.submit(() -> uploads.getUpload(id)).get().uploadedAt);
        assertEquals(Long.valueOf(1234L), io.submit(uploads::getLatestUploadTime).get());
        io.shutdown();
        database.get().close();
    }

    @Test
    public void httpClientTimesOutAfterThirtySecondsOnTheHostBuilder() {
        OkHttpClient.Builder hostBuilder = new OkHttpClient.Builder();
        // Only the OkHttpClient builder is set; all other properties are null.
        AuthProperties properties = new AuthProperties(null, null, null, null, null, null, hostBuilder,
                null, null, null, null, null, null, null, null, null, null, null);

        OkHttpClient client = (OkHttpClient) new CoreServicesFactory(new ModuleHolder(),
                InstanceFactory.create(properties), 1).get();

        assertEquals(30_000, client.connectTimeoutMillis());
        assertEquals(30_000, client.readTimeoutMillis());
        assertEquals(30_000, client.writeTimeoutMillis());
        assertSame(hostBuilder, properties.okHttpClientBuilder);
        // The host's builder itself now builds clients with 30-second timeouts, unlike OkHttp's
        // 10-second default, so the factory set them on that builder rather than on a copy.
        assertEquals(30_000, hostBuilder.build().connectTimeoutMillis());
    }
}

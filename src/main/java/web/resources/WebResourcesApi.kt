/*
 * Retrofit endpoints that fetch a web resources manifest and the raw resource body, each from a
 * caller-supplied full URL.
 */
package web.resources

import com.yandex.go.web_cache.models.WebResourcesManifest
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface WebResourcesApi {

    @GET
    suspend fun getManifest(@Url url: String): WebResourcesManifest

    @GET
    suspend fun fetchResources(@Url url: String): ResponseBody
}

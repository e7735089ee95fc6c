/*
 * Starts the StubServer once per class on a free local port, signs in through its token endpoint,
 * then reads company search pages and division details over OkHttp. Each body is decoded as the
 * app's ApiResponse wrapper around the expected response class. The companion object keeps the
 * access key from sign-in, and get sends it as the x-pa-api-key header, so startServerAndSignIn
 * must run before any test. The last test leaves the header out and expects 401.
 */
package app.companylist

import app.api.ApiResponse
import com.dalmenex.v2.data.source.remote.response.CompanySearchResponse
import com.dalmenex.v2.data.source.remote.response.DivisionDetailResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.net.ServerSocket
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/**
 * The answers the company and division screens rest on, read with the app's own response classes
 * from the stand-in server (signed in as alice). The screens' Retrofit chain (PhoneAppApi,
 * AltApiService) is still listed, so these go over plain OkHttp on the same paths.
 */
class CompanyDataTest {

    companion object {
        private val http = OkHttpClient()
        private val gson = Gson()
        private lateinit var base: String
        private lateinit var key: String

        @BeforeClass
        @JvmStatic
        fun startServerAndSignIn() {
            // Binding port 0 lets the operating system pick a free port. The socket is closed at
            // once so the server can bind that port itself.
            val port = ServerSocket(0).use { it.localPort }
            stubserver.StubServer.main(arrayOf(port.toString()))
            base = "http://127.0.0.1:$port/api/sp/v1"
            val body = """{"accountId":"alice","password":"alice-pass-1"}""".toRequestBody("application/json".toMediaType())
            // The token sits at data.accessToken in the sign-in reply. If the reply has no body,
            // body!! throws, and because this is @BeforeClass every test in the class fails.
            http.newCall(Request.Builder().url("$base/authentication/token").post(body).build()).execute().use {
                key = gson.fromJson(it.body!!.string(), JsonObject::class.java)
                    .getAsJsonObject("data").get("accessToken").asString
            }
        }
    }

    /**
     * Passing withKey = false omits the key header, so a test can see the unauthenticated answer.
     * The caller must close the returned Response, which every test does through use.
     */
    private fun get(path: String, withKey: Boolean = true): Response {
        val request = Request.Builder().url(base + path)
        if (withKey) request.header("x-pa-api-key", key)
        return http.newCall(request.build()).execute()
    }

    /**
     * T must be reified so that the anonymous TypeToken captures ApiResponse<T> with the real T at
     * each call site. With an erased T, Gson would decode data as a generic map. The status is
     * asserted to be 200 before decoding, so a bad status fails as that assertion rather than as a
     * parse error.
     */
    private inline fun <reified T> data(path: String): T = get(path).use {
        assertEquals(200, it.code)
        gson.fromJson<ApiResponse<T>>(it.body!!.string(), object : TypeToken<ApiResponse<T>>() {}.type).data
    }

    @Test
    fun companyListPagesWithTheNextFlag() {
        // With size=1 each page holds one company. Page 0 must report next = true and page 1 must
        // report false, so this list holds two entries in all.
        val first = data<CompanySearchResponse>("/lbc?size=1&page=0")
        assertEquals(listOf("Acme Trading"), first.companyList.map { it.companyName })
        assertTrue(first.next)

        val last = data<CompanySearchResponse>("/lbc?size=1&page=1")
        assertEquals(listOf("LBC002"), last.companyList.map { it.lbcCode })
        assertFalse(last.next)
    }

    @Test
    fun companySearchFindsByWord() {
        // The word parameter filters the companies by name. A word that matches nothing must still
        // give a companyList, just an empty one.
        val found = data<CompanySearchResponse>("/lbc?size=15&page=0&word=Birch")
        assertEquals(listOf("Birch Logistics"), found.companyList.map { it.companyName })
        assertTrue(data<CompanySearchResponse>("/lbc?size=15&page=0&word=nothing-like-this").companyList.isEmpty())
    }

    @Test
    fun divisionDetailCarriesItsParents() {
        // Division 2's detail must carry its phone number and its chain of parents, which here is
        // a single parent.
        val detail = data<DivisionDetailResponse>("/divisions/2")
        assertEquals("Sales", detail.divisionName)
        assertEquals("03-0000-0001", detail.divisionPhoneNum)
        assertEquals(listOf("Head Office"), detail.parentDivisions.map { it.divisionName })
    }

    @Test
    fun unknownDivisionIs404AndNoKeyIs401() {
        get("/divisions/99").use { assertEquals(404, it.code) }
        get("/lbc?size=15&page=0", withKey = false).use { assertEquals(401, it.code) }
    }
}

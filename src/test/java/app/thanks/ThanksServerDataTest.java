/*
 * Starts StubServer on a free local port with a seed file, signs in once, and keeps the base URL
 * and API key in static fields that every request then reuses. The @BeforeClass step must finish
 * first, because the get helper and the post both read those fields. get adds the key header,
 * requires status 200 and returns only the response's "data" object. That object is then parsed
 * into the app's ThanksCardResponse, while the post body is the app's SendThanksCardRequest
 * serialized by Gson.
 */
package app.thanks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalmenex.v2.data.model.ThanksCard;
import com.dalmenex.v2.data.source.remote.request.SendThanksCardRequest;
import com.dalmenex.v2.data.source.remote.response.ThanksCardResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.Collections;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * What the thanks screens read from the stand-in server, through the app's own models (the
 * presenters and ThanksCardRemoteDataSource still wait on the data layer): the timeline's pages.
 */
public class ThanksServerDataTest {

    /**
     * One Gson instance serves both directions: it writes the request model to JSON and reads the
     * unwrapped "data" objects into ThanksCardResponse.
     */
    private static final Gson GSON = new Gson();
    private static final OkHttpClient HTTP = new OkHttpClient();
    /**
     * Both fields stay null until startServerAndSignIn runs, so nothing may call the server before
     * it.
     */
    private static String base;
    private static String apiKey;

    @BeforeClass
    public static void startServerAndSignIn() throws Exception {
        // Binding port 0 lets the OS choose a free port, and the try block closes the socket so
        // StubServer can bind the same number.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The sign-in call below runs as soon as main returns, so main has to leave the server
        // listening on the given port with the seed data loaded.
        stubserver.StubServer.main(new String[]{String.valueOf(port), "stubs/server/seed.json"});
        base = "http://127.0.0.1:" + port + "/api/sp/v1";
        // Posts the account id and password as a JSON body to the token endpoint.
        RequestBody body = RequestBody.create("{\"accountId\":\"alice\",\"password\":\"alice-pass-1\"}",
                MediaType.get("application/json"));
        try (Response r = HTTP.newCall(new Request.Builder().url(base + "/authentication/token").post(body).build()).execute()) {
            // The key sits under data.apiKey; a missing field or a non-JSON body throws here and
            // fails every test in the class.
            apiKey = JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data").get("apiKey").getAsString();
        }
    }

    /**
     * Builds base + path with the x-pa-api-key header, fails on any status but 200, and unwraps
     * the top-level "data" object.
     */
    private static JsonObject get(String path) throws IOException {
        Request request = new Request.Builder().url(base + path).header("x-pa-api-key", apiKey).build();
        try (Response r = HTTP.newCall(request).execute()) {
            assertEquals(200, r.code());
            return JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /**
     * THANKS-POST then THANKS-TIMELINE: the card body the post presenter builds is accepted, and
     * the timeline pages (size then page, as the presenter passes them) are newest first, with
     * hasMore ending the paging.
     */
    @Test
    public void postedCardHeadsTheTimelineAndTheLastPageEndsPaging() throws IOException {
        // Gson writes the model's fields as they are, so the JSON that is sent carries
        // SendThanksCardRequest's own field names.
        SendThanksCardRequest request = new SendThanksCardRequest(Collections.singletonList(2L), "thank you", 1,
                Collections.<Long>emptyList());
        RequestBody body = RequestBody.create(GSON.toJson(request), MediaType.get("application/json"));
        Request post = new Request.Builder().url(base + "/thanks/cards").header("x-pa-api-key", apiKey).post(body).build();
        long cardId;
        try (Response r = HTTP.newCall(post).execute()) {
            assertEquals(200, r.code());
            // The new card's id is read from data.cardId, which the timeline checks below look
            // for.
            cardId = JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data").get("cardId").getAsLong();
        }

        // With size 20 the whole seeded set plus the new card must fit on page 0, since hasMore is
        // asserted false.
        ThanksCardResponse all = GSON.fromJson(get("/thanks/cards?size=20&page=0"), ThanksCardResponse.class);
        assertTrue(all.getData().size() > 1);
        assertEquals(cardId, all.getData().get(0).getCardId());
        assertFalse(all.getHasMore());
        // Starting from Long.MAX_VALUE lets the first card pass; after that each id must be
        // strictly smaller, so a duplicate id also fails.
        long previous = Long.MAX_VALUE;
        for (ThanksCard card : all.getData()) {
            assertTrue(card.getCardId() < previous);
            previous = card.getCardId();
        }

        // With size 1, page 0 holds exactly one card and hasMore must be true, because more than
        // one card exists.
        ThanksCardResponse first = GSON.fromJson(get("/thanks/cards?size=1&page=0"), ThanksCardResponse.class);
        assertEquals(1, first.getData().size());
        assertTrue(first.getHasMore());
        ThanksCardResponse second = GSON.fromJson(get("/thanks/cards?size=1&page=1"), ThanksCardResponse.class);
        // Page numbers count whole pages and start at 0: size=1&page=1 must give the card at index
        // 1 of the full list.
        assertEquals(all.getData().get(1).getCardId(), second.getData().get(0).getCardId());
    }
}

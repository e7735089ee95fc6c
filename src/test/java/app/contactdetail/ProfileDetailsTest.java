/*
 * Checks how ProfileDetails derives its display values from a PersonalInfo. The info helper fills
 * every list except the qualifications with empty lists, so each test sets only the Urls and
 * qualification tags it needs, next to the fixed one-word text and job description.
 */
package app.contactdetail;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.model.tenant.PersonalInfo;
import app.model.tenant.Tag;
import app.model.tenant.Urls;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProfileDetailsTest {

    private static PersonalInfo info(Urls urls, List<Tag> qualifications) {
        return new PersonalInfo("hello", urls, "job", Collections.emptyList(), Collections.emptyList(),
                Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), qualifications);
    }

    @Test
    public void externalLinksKeepOnlySlotsWithAUrlInOrder() {
        // Urls holds three url/title pairs in order, and the middle pair has an empty url. Only
        // the first and third pairs become links, in their original order: 2 links, titled A and
        // then C.
        ProfileDetails details = new ProfileDetails(info(
                new Urls("https://a.example", "A", "", "B", "https://c.example", "C"), Collections.emptyList()));

        List<ProfileDetails.ExternalLink> links = details.getExternalLinks();
        assertEquals(2, links.size());
        assertEquals("A", links.get(0).getTitle());
        assertEquals("https://a.example", links.get(0).getUrl());
        assertEquals("C", links.get(1).getTitle());
    }

    @Test
    public void qualificationTagsAreShownAsTheUrlTags() {
        Tag tag = new Tag(1L, "PMP", 3);
        ProfileDetails details = new ProfileDetails(info(
                new Urls("", "", "", "", "", ""), Collections.singletonList(tag)));

        // getUrls returns the qualification tags, not the Urls slots. With all six slots empty, no
        // external link is built.
        assertEquals(Collections.singletonList(tag), details.getUrls());
        assertEquals(0, details.getExternalLinks().size());
        assertEquals("job", details.getJobDescription());
        assertEquals("hello", details.getOneWord());
    }
}

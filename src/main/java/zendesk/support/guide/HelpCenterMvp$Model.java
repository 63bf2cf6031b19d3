/*
 * Declares a settings lookup and an article search, each handing its result to its final
 * parameter.
 */
package zendesk.support.guide;

import d.j.d.f_2;

import java.util.List;

import zendesk.support.SearchArticle;
import zendesk.support.SupportSdkSettings;

public interface HelpCenterMvp$Model {
  void getSettings(f_2<SupportSdkSettings> callback);

  void search(List<Long> ids, List<Long> sectionIds, String locale, String[] labels, f_2<List<SearchArticle>> callback);
}

/*
 * Declares two article fetches: one filtered by category and section ids plus labels, one scoped
 * to a single section.
 */
package zendesk.support.guide;

import d.j.d.f_2;

import java.util.List;

import zendesk.support.ArticleItem;
import zendesk.support.HelpItem;
import zendesk.support.SectionItem;

public interface HelpMvp$Model {
  void getArticles(List<Long> categoryIds, List<Long> sectionIds, String[] labels, f_2<List<HelpItem>> callback);

  void getArticlesForSection(SectionItem section, String[] labels, f_2<List<ArticleItem>> callback);
}

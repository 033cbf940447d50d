/*
 * Contract a fragment implements to display pending issue items, a title, a subtitle and a list of
 * issue cards.
 */
package app.issues2;

import app.model4.Issue;
import app.model4.PendingIssueModel;
import app.ui.common.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment contract
 */
public interface FragmentView extends BaseView {

	void showItems(ArrayList<PendingIssueModel> item);

	void showTitle(String title);

	void showSubtitle(String subtitle);

	void showCards(List<Issue> cards);

}

/*
 * Display calls for a contact screen: reason and detail-reason choices, detail info and a FAQ
 * link, a ReasonsContainer card, an attached file name, and the empty or success states.
 */
package contact.unauth;

import java.util.List;

import app.ui.common.BaseView;
import app.model4.ReasonsContainer;

public interface ChatView extends BaseView
{
    void showReasonOptions(List<String> options);

    void showReasonDetailOptions(List<String> detailReasons);

    void enableReasonDetail();

    void initialize();

    void onEmptyState();

    void showSuccessMessage();

    void bindCard(ReasonsContainer card);

    void showReasonDetailInfo(String info);

    void hideReasonDetailInfo();

    void hideReasonDetail();

    void showFaqLink(String title,String url);

    void setupManualLocalToggle();

    void showAttachedFile(String fileName);

    void clearAttachment();
}

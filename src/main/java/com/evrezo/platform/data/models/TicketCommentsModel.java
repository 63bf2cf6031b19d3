/*
 * Caches the comments of one ticket at a time and keeps that cache in step with the server. Load,
 * delete and post each run as a task on a shared executor: the task posts a STARTED event on the
 * default EventBus and then enqueues a Retrofit call. That call's callback replaces the shared
 * postedComments array and posts UPDATED followed by SUCCEEDED, or posts FAILED and shows an
 * alert. collectionTicketId, which only loadAllComments sets, marks the current ticket, and
 * responses for other tickets are mostly ignored. clearModel empties the cache and cancels pending
 * calls.
 */
package com.evrezo.platform.data.models;

import android.content.Context;

import com.evrezo.platform.connectivity.retrofit.RetrofitUtil;
import com.evrezo.platform.connectivity.retrofit.base.EvrezoCallback;
import com.evrezo.platform.connectivity.retrofit.responses.ApiError;
import com.evrezo.platform.connectivity.retrofit.responses.EvrezoResponseJson;
import com.evrezo.platform.constants.AppThreads;
import com.evrezo.platform.data.interfaces.ITicketCommentsModel;
import com.evrezo.platform.data.vos.PostedCommentVo;
import com.evrezo.platform.events.AlertDialogEvent;
import com.evrezo.platform.injection.ApplicationContext;
import com.evrezo.platform.utils.AppLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit.Call;

public class TicketCommentsModel implements ITicketCommentsModel {
  /**
   * UPDATED is posted by setPostedComments each time the cache is replaced, ahead of the matching
   * SUCCEEDED event.
   */
  public enum LoadEventType {STARTED, SUCCEEDED, FAILED, UPDATED}

  public enum DeleteEventType {STARTED, SUCCEEDED, FAILED}

  public enum AddEventType {STARTED, SUCCEEDED, FAILED}


  /**
   * Each field holds only the latest call of its kind, so clearModel can cancel it; starting a new
   * request overwrites the reference to the previous one.
   */
  protected Call<EvrezoResponseJson<PostedCommentVo>> loadComments;
  protected Call<EvrezoResponseJson<Long>> deleteComment;
  protected Call<EvrezoResponseJson<PostedCommentVo>> postComment;

  /**
   * Stays empty until the first loadAllComments task runs; every callback compares its own ticket
   * id against it.
   */
  protected String collectionTicketId = "";
  /**
   * Starts as an empty array rather than null, so the length check and the copies work before any
   * load.
   */
  protected PostedCommentVo[] postedComments = new PostedCommentVo[0];
  private static final int MAX_COMMENTS = 20;

  /**
   * Scratch list cleared by clearModel. getPostedComments and removeCommentByEventId build their
   * results in local lists, and the arrays they return are built with toArray.
   */
  private List<PostedCommentVo> postedCommentVo = new ArrayList<PostedCommentVo>();
  private Context context;

  /**
   * The factory supplies the context here.
   */
  @Inject
  public TicketCommentsModel(@ApplicationContext Context context) {
    this.context = context;
  }

  /**
   * Rebuilds from the full cached array, keeping its order. It drops entries for other tickets as
   * well as the one whose id equals eventId.
   */
  private PostedCommentVo[] removeCommentByEventId(String eventId, String ticketId) {
    // Reads the full cached array rather than the capped getPostedComments result, so entries past
    // the cap are kept. For example, cache [a(t1), b(t1), c(t2)] with eventId b and ticketId t1
    // gives [a].
    PostedCommentVo[] cache = postedComments;
    List<PostedCommentVo> postedCommentVo = new ArrayList<PostedCommentVo>();
    for ( PostedCommentVo vo : cache) {
      if (vo.ticketId.equals(ticketId) && !vo.id.equals(eventId)) {
        postedCommentVo.add(vo);
      }
    }
    PostedCommentVo[] docs = postedCommentVo.toArray(new PostedCommentVo[postedCommentVo.size()]);
    postedCommentVo.clear();
    return docs;
  }

  private void triggerAlert(ApiError apiError) {
    // A null apiError shows no dialog, but every caller still posts its FAILED event.
    if (apiError != null) {
      final String message = apiError.getMessage();
      AlertDialogEvent
          .builder()
          .setMessage(message)
          .setCancelable(true)
          .setTag("comment_error")
          .send();
    }
  }

  private void setPostedComments(PostedCommentVo[] pComments, String ticketId) {
    // The cache is assigned before the event is built, so the UPDATED event and any later
    // getPostedComments call both see the new array.
    postedComments = pComments;
    LoadEvent ev = new LoadEvent(LoadEventType.UPDATED, ticketId, this.getPostedComments() );
    EventBus.getDefault().post(ev);
  }

  @Override
  public PostedCommentVo[] getPostedComments() {
    // When there are 20 or fewer comments, the cached array itself is returned, not a copy, in its
    // stored order.
    if (postedComments.length > MAX_COMMENTS) {
      List<PostedCommentVo> postedCommentVo = new ArrayList<PostedCommentVo>();
      // walk backwards from the end of the cached comments, keeping at most MAX_COMMENTS
      ListIterator<PostedCommentVo> it = Arrays.asList(postedComments).listIterator(postedComments.length);
      // With 25 cached comments (indexes 0 to 24), this collects indexes 24 down to 5: 20 entries
      // in reverse order.
      for (int i = 0; it.hasPrevious() && i < MAX_COMMENTS; i++) {
        PostedCommentVo element = it.previous();
        postedCommentVo.add(element);
      }
      return postedCommentVo.toArray(new PostedCommentVo[postedCommentVo.size()]);
    }
    return postedComments;
  }

  @Override
  public void loadAllComments(String ticketId) {
    // The ticket id changes only when the task runs, not when this method is called. The STARTED
    // event carries whatever the cache still holds, which may belong to the previous ticket,
    // because the cache is not cleared here.
    AppThreads.EXECUTORS.submit(() -> {
      collectionTicketId = ticketId;
      LoadEvent started = new LoadEvent(LoadEventType.STARTED, ticketId, this.getPostedComments());
      EventBus.getDefault().post(started);
      loadComments = RetrofitUtil.getAllCommentCall(ticketId);
      loadComments.enqueue(new LoadCallback(ticketId));
    });

  }

  @Override
  public void deleteComment(String commentId, String ticketId) {
    AppThreads.EXECUTORS.submit(() -> {
      DeleteEvent started =
          new DeleteEvent(DeleteEventType.STARTED, ticketId, commentId, this.getPostedComments());
      EventBus.getDefault().post(started);
      deleteComment = RetrofitUtil.getApi().deleteComment(commentId);
      deleteComment.enqueue(new DeleteCommentCallback(commentId, ticketId));
    });

  }

  @Override
  public void postNewComment(String ticketId, String comment) {
    AppThreads.EXECUTORS.submit(() -> {
      // The eventId is empty because the server assigns the comment id only on success.
      AddEvent started =
          new AddEvent(AddEventType.STARTED, ticketId, "", this.getPostedComments());
      EventBus.getDefault().post(started);
      postComment = RetrofitUtil.getPostCommentCall(comment, ticketId);
      postComment.enqueue(new PostCommentCallback(ticketId, comment));
    });

  }

  /**
   * Clears the cached comments and cancels any pending calls.
   */
  @Override
  public void clearModel() {
    // The cache is reset outside the try block, so it is emptied even if a cancel throws.
    postedComments = new PostedCommentVo[0];
    postedCommentVo.clear();
    // An exception from any cancel is logged rather than passed to the caller.
    try {
      if (postComment != null) {
        postComment.cancel();
        postComment = null;
      }
      if (loadComments != null) {
        loadComments.cancel();
        loadComments = null;
      }
      if (deleteComment != null) {
        deleteComment.cancel();
        deleteComment = null;
      }
    } catch (Exception e){
      AppLogger.error("TicketCommentsModel clearModel " + e.toString());
    }
  }

  private class PostCommentCallback extends EvrezoCallback<PostedCommentVo> {
    String ticketId;
    String comment;
    public PostCommentCallback(String ticketId, String comment) {
      this.ticketId = ticketId;
      this.comment = comment;
    }

    @Override
    public void onSuccess(EvrezoResponseJson<PostedCommentVo> gson) {
      // A reply for a ticket that is no longer current is dropped without posting any event.
      if (ticketId.equals(collectionTicketId)) {
        PostedCommentVo vo = gson.getData();
        // The comments are copied into an ArrayList because Arrays.asList is fixed-size. The new
        // comment goes to index 0, so adding c to [a, b] gives [c, a, b].
        List<PostedCommentVo> list = new ArrayList<>(Arrays.asList(postedComments));
        list.add(0, vo);
        PostedCommentVo[]  pComments = list.toArray(new PostedCommentVo[list.size()]);
        setPostedComments(pComments, ticketId);
        // The server-assigned id of the new comment travels as the event's eventId.
        AddEvent ev = new AddEvent(AddEventType.SUCCEEDED, ticketId, vo.id, getPostedComments() );
        EventBus.getDefault().post(ev);
      }
    }

    @Override
    public void onError(ApiError apiError) {
      if (ticketId.equals(collectionTicketId)) {
        triggerAlert(apiError);
        AddEvent ev = new AddEvent(AddEventType.FAILED, ticketId, "", getPostedComments() );
        ev.apiError = apiError;
        EventBus.getDefault().post(ev);
      }
    }
  }

  private class DeleteCommentCallback extends EvrezoCallback<Long> {
    String eventId;
    String ticketId;
    public DeleteCommentCallback(String eventId, String ticketId) {
      this.eventId = eventId;
      this.ticketId = ticketId;
    }

    @Override
    public void onSuccess(EvrezoResponseJson<Long> gson) {
      // On success, the comment is also removed from the local cache; no new list is fetched.
      if (ticketId.equals(collectionTicketId)) {
        setPostedComments(removeCommentByEventId(eventId, ticketId), ticketId);
        DeleteEvent ev = new DeleteEvent(DeleteEventType.SUCCEEDED, ticketId, eventId, getPostedComments() );
        EventBus.getDefault().post(ev);
      }
    }

    @Override
    public void onError(ApiError apiError) {
      if (ticketId.equals(collectionTicketId)) {
        triggerAlert(apiError);
        DeleteEvent ev = new DeleteEvent(DeleteEventType.FAILED, ticketId, eventId, getPostedComments() );
        ev.apiError = apiError;
        EventBus.getDefault().post(ev);
      }
    }
  }

  private class LoadCallback extends EvrezoCallback<PostedCommentVo> {
    private String ticketId;

    public LoadCallback(String ticketId) {
      this.ticketId = ticketId;
    }

    @Override
    public void onSuccess(EvrezoResponseJson<PostedCommentVo> evrezoResponse) {
      // Only a successful load checks the ticket; onError below reports a failure whatever ticket
      // is current.
      if (!ticketId.equals(collectionTicketId)) {
        return;
      }
      postedComments = evrezoResponse.getDataArray();
      // This posts UPDATED before the SUCCEEDED event below.
      setPostedComments(postedComments, ticketId);
      LoadEvent ev = new LoadEvent(LoadEventType.SUCCEEDED, ticketId, getPostedComments() );
      EventBus.getDefault().post(ev);
    }

    @Override
    public void onError(ApiError apiError) {
      // With no ticket check, a failed load for an earlier ticket still shows the dialog and posts
      // FAILED carrying the current cache.
      triggerAlert(apiError);
      LoadEvent ev = new LoadEvent(LoadEventType.FAILED, ticketId, getPostedComments() );
      ev.apiError = apiError;
      EventBus.getDefault().post(ev);
    }
  }

  /**
   * The constructor is private, so only this model creates events. A null snapshot becomes an
   * empty array, so subscribers can read postedComments without a null check.
   */
  public static class LoadEvent {
    public LoadEventType type;
    public String ticketId;
    public ApiError apiError = null;
    public PostedCommentVo[] postedComments = new PostedCommentVo[0];

    private LoadEvent(LoadEventType type, String ticketId, PostedCommentVo[] docs) {
      this.type = type;
      this.ticketId = ticketId;
      postedComments = docs != null ? docs :  new PostedCommentVo[0];
    }

  }

  /**
   * Here eventId is the id of the comment being deleted, in every state.
   */
  public static class DeleteEvent {
    public DeleteEventType type;
    public String eventId;
    public ApiError apiError = null;
    public String ticketId;
    public PostedCommentVo[] postedComments = new PostedCommentVo[0];

    private DeleteEvent(DeleteEventType type, String ticketId, String eventId, PostedCommentVo[] docs) {
      this.type = type;
      this.ticketId = ticketId;
      this.eventId = eventId;
      postedComments = docs != null ? docs : new PostedCommentVo[0];
    }
  }

  /**
   * Here eventId is empty for STARTED and FAILED, and holds the server-assigned comment id for
   * SUCCEEDED.
   */
  public static class AddEvent {
    public AddEventType type;
    public String eventId;
    public ApiError apiError = null;
    public String ticketId;
    public PostedCommentVo[] postedComments = new PostedCommentVo[0];

    private AddEvent(AddEventType type, String ticketId, String eventId, PostedCommentVo[] docs) {
      this.type = type;
      this.ticketId = ticketId;
      this.eventId = eventId;
      postedComments = docs != null ? docs : new PostedCommentVo[0];
    }
  }
}

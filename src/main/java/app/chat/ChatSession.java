/*
 * Builds a chat UI session. The Builder fills in default collaborators, and the constructor sets
 * up the transcript and the pre-chat form. start registers activity tracking, opens the chat
 * window, may run the pre-chat step, then starts a core session and binds the dispatcher, window
 * and stores to it. A static weak reference points at the instance most recently started, so the
 * next start can close its window. onResume and onPause keep a weak handle to the visible chat
 * feed, which sendMessage and showTyping use, and end tears the session down.
 */
package app.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.salesforce.android.chat.ui.internal.DefaultChatState;
import com.salesforce.android.chat.ui.internal.DefaultEventSource;
import com.salesforce.android.chat.ui.internal.DefaultPreChatFields;

import com.salesforce.android.chat.ui.ChatUIClient;
import com.salesforce.android.chat.ui.ChatConfiguration;
import com.salesforce.android.chat.ui.ChatState;
import com.salesforce.android.chat.ui.EventSource;
import com.salesforce.android.chat.ui.PreChatFields;

import app.util.NullChecks;

import com.salesforce.android.chat.ui.ChatUi;
import com.salesforce.android.chat.ui.IntentFactory;

import com.salesforce.android.chat.ui.internal.chatfeed.ChatFeedActivity;

import com.salesforce.android.chat.core.CoreClient;
import com.salesforce.android.chat.core.CoreSession;
import com.salesforce.android.chat.core.SessionStateListener;

import com.salesforce.android.chat.ui.internal.feed.EventFeed;

import com.salesforce.android.chat.ui.internal.feedback.FeedbackHandler;

import ui.form.WaitState;

import java.lang.ref.WeakReference;

import com.salesforce.android.chat.ui.internal.persistence.SessionStore;

import app.chat.presentation.ChatStateDispatcher;
import app.chat.presentation.DrawableCache;

import promise.DefaultPromise;
import promise.Promise;

import com.salesforce.android.chat.ui.internal.transcript.TranscriptData;

import app.ref.Consumer;
import app.ref.WeakValue;

import com.salesforce.android.chat.ui.internal.window.ChatWindow;

import com.salesforce.android.chat.ui.internal.messaging.MessageStore;
import com.salesforce.android.chat.ui.internal.messaging.VisitorStore;

import com.salesforce.android.service.common.utilities.activity.ActivityTracker;

import com.salesforce.android.chat.ui.internal.transcript.Transcript;

public class ChatSession implements ChatUIClient, ActivityTracker.PauseListener, ActivityTracker.ResumeListener
{
  /**
   * Weak, so a finished session can be collected. start reads it to close the previous window.
   */
  private static WeakReference<ChatSession> currentSession;
  private final CoreClient                  chatInitializer;
  private final ChatConfiguration           chatStateHolder;
  private final IntentFactory               navigator;
  private final Context                     context;
  private ActivityTracker                   chatSettings;
  private MessageStore                      messageStore;
  private VisitorStore                      visitorStore;
  private CoreSession                       chatSession;
  private ChatStateDispatcher               chatStateDispatcher;
  private EventFeed.Builder                 eventSourceBuilder;
  private ChatWindow                        pendingChat;
  /**
   * Starts empty. onResume replaces it with the resumed feed, and onPause passes the pausing feed
   * to clearIfSame.
   */
  private WeakValue<com.salesforce.android.chat.ui.internal.chatfeed.c_2> chatFeed = new WeakValue<>(null);
  private DrawableCache                     drawableCache;
  private Transcript                        transcript;
  private com.salesforce.android.chat.ui.internal.prechat.c_2             preChat;
  private FeedbackHandler                   feedback;
  private ChatUi                            ui;
  private EventSource                       eventSource;
  private ChatState                         chatState;
  private DefaultPreChatFields              preChatFields;

  private ChatSession(Builder builder)
  {
    // The application context is stored rather than the given context, and openChatFeed launches
    // activities from it.
    context = builder.context.getApplicationContext();
    chatInitializer = builder.chatInitializer;
    chatStateHolder = builder.chatStateHolder;
    navigator = builder.navigator;
    messageStore = builder.messageStore;
    visitorStore = builder.visitorStore;
    eventSourceBuilder = builder.eventSourceBuilder;
    chatSettings = builder.chatSettings;
    feedback = builder.feedback;
    ui = builder.ui;
    eventSource = builder.eventSource;
    chatState = builder.chatState;

    // The store listeners are set to null here, and nothing in this class sets them again.
    builder.chatStateHolder.prepare();
    visitorStore.setListener(null);
    messageStore.setListener(null);

    // The transcript gets this session as its client. It is later handed to the pre-chat form,
    // each chat window and each resumed feed.
    transcript =
            builder.transcriptBuilder.client(this).build();

    chatStateDispatcher = builder.chatStateDispatcher;

    drawableCache = builder.drawableCache;

    // The pre-chat form is built from the configured pre-chat fields, the application context, the
    // intent factory, the activity tracker and the shared transcript.
    preChat = builder.preChatBuilder
      .i(chatStateHolder.getCoreConfiguration().getPreChatFields())
      .g(context)
      .j(navigator)
      .f(chatSettings)
      .k(transcript)
      .h();
  }

  /**
   * Called only from start, after the static reference is updated. It starts the UI, registers
   * this object for pause and resume events, registers the tracker and builds a new ChatWindow on
   * every call.
   */
  private void initChat()
  {
    ui.start();
    chatSettings.addPauseListener(this).addResumeListener(this);

    chatSettings.register(context);

    pendingChat = new ChatWindow.Builder().client(this)
      .configuration(chatStateHolder)
      .activityTracker(chatSettings)
      .eventFeed(eventSourceBuilder.drawableCache(drawableCache).build())
      .transcript(transcript)
      .windowSettings(chatStateHolder.getWindowSettings())
      .build();
  }

  /**
   * True means the pre-chat form is bypassed: start then goes on as if it had succeeded with true,
   * and preChat.g() is not called.
   */
  private boolean shouldShowPreChat()
  {
    return chatStateHolder.isPreChatSkipped() || chatStateHolder.getCoreConfiguration().getPreChatFields().isEmpty();
  }

  public String getOrganizationId()
  {
    return chatStateHolder.getOrganizationId();
  }

  public int getBrandingColor()
  {
    return chatStateHolder.getBrandingColor();
  }

  public MessageStore getMessageStore()
  {
    return messageStore;
  }

  public VisitorStore getVisitorStore()
  {
    return visitorStore;
  }

  public int getSessionTimeout()
  {
    return chatStateHolder.getSessionTimeout();
  }

  public WaitState getPreChatConfig()
  {
    return chatStateHolder.getPreChatConfig();
  }

  public ChatStateDispatcher getChatFeed()
  {
    return chatStateDispatcher;
  }

  public ChatWindow getChatWindowHandle()
  {
    return pendingChat;
  }

  public boolean isPreChatEnabled()
  {
    return chatStateHolder.isPreChatEnabled();
  }

  public boolean isOffline()
  {
    return chatStateHolder.isOffline();
  }

  public void openChatFeed()
  {
    Intent intent = com.salesforce.android.chat.ui.internal.chatfeed.c_2.d(context, navigator);
    context.startActivity(intent);
  }

  /**
   * Like addListener, this calls addStateListener and replaces nothing here.
   */
  public ChatUIClient setListener(SessionStateListener listener)
  {
    chatStateDispatcher.addStateListener(listener);
    return this;
  }

  @Override
  public Promise<Boolean> start(Activity activity)
  {
    // Fails at once, without touching the static reference or any window, when the core client
    // reports an active session.
    if (CoreClient.isSessionActive())
    {
      return DefaultPromise.failed(new IllegalStateException("Only one Chat instance may exist at a time."));
    }

    // If a previous instance can still be reached, its window is closed before this one becomes
    // current. If it has been collected, nothing is closed.
    if (ChatSession.currentSession != null)
    {
      ChatSession session = ChatSession.currentSession.get();
      if (session != null) {
        session.pendingChat.close();
      }
    }

    ChatSession.currentSession = new WeakReference<>(this);

    initChat();
    chatSettings.setCurrentActivity(activity);

    pendingChat.open(activity);
    transcript.record(1);

    final Promise<Boolean> showPrechat;
    if (shouldShowPreChat())
    {
       showPrechat = DefaultPromise.succeeded(true);
    }
    else
    {
      showPrechat = preChat.g();
    }

    // The returned promise is settled only by the listeners below: false when pre-chat gives
    // false, true once a core session is bound, or a failure from either step.
    final DefaultPromise<Boolean> result = new DefaultPromise<>();

    showPrechat.onSuccess(new Promise.ValueListener<Boolean>()
    {
      @Override
      public void onValue(Promise<?> promise, Boolean value)
      {
        if (!value)
        {
          // end runs here before any core session is bound by this start, so it mainly stops the
          // UI and clears the stores.
          result.succeed(false).complete();
          end();
        }
        else
        {
          chatInitializer
            .startSession(context)
            .onSuccess(new Promise.ValueListener<CoreSession>()
            {
              @Override
              public void onValue(Promise<?> promise, CoreSession session)
              {
                // The dispatcher, window and both stores are bound and feedback is attached before
                // the result completes with true.
                chatSession = session;
                chatStateDispatcher.bindTo(chatSession);

                pendingChat.bind(chatSession);
                messageStore.bind(chatSession);
                visitorStore.bind(chatSession);

                chatSession.attach(feedback);

                result.succeed(true).complete();
              }
            })
            .onError(new Promise.ErrorListener()
            {
              @Override
              public void onError(Promise<?> promise, Throwable error)
              {
                // When the session fails to start, only the result is failed. Unlike the pre-chat
                // failure below, the window stays open and end is not called.
                result.fail(error);
              }
            });
        }
      }
    }).onError(new Promise.ErrorListener()
    {
      @Override
      public void onError(Promise<?> promise, Throwable error)
      {
        result.fail(error);
        pendingChat.close();
        end();
      }
    });

    return result;
  }


  @Override
  public void onPause(Activity ctx)
  {
    if (ctx instanceof ChatFeedActivity)
    {
      ChatFeedActivity chatFeedActivity = (ChatFeedActivity) ctx;
      // The pausing activity's feed is passed in, so the holder is compared against that feed
      // only.
      chatFeed.clearIfSame(chatFeedActivity.Hb());
    }
  }

  @Override
  public void onResume(Activity ctx)
  {
    // Keep a weak reference to the feed of the resumed chat activity.
    if (ctx instanceof ChatFeedActivity)
    {
      ChatFeedActivity chatFeedActivity = (ChatFeedActivity) ctx;
      com.salesforce.android.chat.ui.internal.chatfeed.c_2 chatFeedObject = chatFeedActivity.Hb();
      // Each resumed feed is given the shared transcript before it is stored.
      chatFeedObject.x(transcript);
      chatFeed = new WeakValue<>(chatFeedObject);
    }
  }

  public ChatUIClient addListener(SessionStateListener listener)
  {
    chatStateDispatcher.addStateListener(listener);
    return this;
  }

  public void sendMessage(final CharSequence message)
  {
    // Only the feed captured in onResume is used, and this method keeps no queue for messages sent
    // while no feed is held.
    chatFeed.ifPresent(new Consumer<com.salesforce.android.chat.ui.internal.chatfeed.c_2>()
    {
      @Override
      public void accept(com.salesforce.android.chat.ui.internal.chatfeed.c_2 feed)
      {
        feed.a(message);
      }
    });
  }

  /**
   * Calls e on the held feed and dismisses the window, both only through the held feed. end calls
   * this during teardown.
   */
  public void showTyping()
  {
    chatFeed.ifPresent(new Consumer<com.salesforce.android.chat.ui.internal.chatfeed.c_2>()
    {
      @Override
      public void accept(com.salesforce.android.chat.ui.internal.chatfeed.c_2 feed)
      {
        feed.e();
        pendingChat.dismiss();
      }
    });
  }

  public void end()
  {
    // chatSession is set only in the startSession success listener, so this check covers ends that
    // come before that, such as a false pre-chat.
    if (chatSession != null)
    {
      chatSession.end();
    }
    // Teardown order: the core session ends first, then the feed and window step, then the UI
    // stops and both stores are cleared.
    showTyping();
    ui.stop();
    messageStore.clear();
    visitorStore.clear();
  }

  public TranscriptData getTranscript()
  {
    chatStateHolder.getTranscriptSettings();
    return null;
  }

  public PreChatFields getPreChatFields()
  {
    // Each call builds new fields from the current settings and overwrites the stored field.
    return preChatFields = DefaultPreChatFields.create(chatStateHolder.getPreChatFieldSettings());
  }

  public Context getContext()
  {
    return context;
  }

  public DrawableCache getConfig()
  {
    return drawableCache;
  }

  public ChatUi getUi()
  {
    return ui;
  }

  public int getColor()
  {
    return chatStateHolder.getColor();
  }

  public int getStyle()
  {
    return chatStateHolder.getStyle();
  }

  public FeedbackHandler getFeedback()
  {
    return feedback;
  }

  public ChatState getChatState()
  {
    // Each call builds a new ChatState from the current settings and overwrites the stored field.
    return chatState = DefaultChatState.create(chatStateHolder.getChatStateSettings());
  }

  public EventSource getEventSource()
  {
    // Each call builds a new EventSource from the current settings and overwrites the stored
    // field.
    return eventSource = DefaultEventSource.create(chatStateHolder.getEventSourceSettings());
  }

  /**
   * Only setRoot and setContext are exposed, so every other collaborator always takes the default
   * that build creates.
   */
  public static class Builder
  {
    private Context                        context;
    private SessionStore                   sessionStore;
    private ChatConfiguration              chatStateHolder;
    private MessageStore                   messageStore;
    private VisitorStore                   visitorStore;

    private IntentFactory                  navigator;
    private CoreClient                     chatInitializer;
    private ChatStateDispatcher            chatStateDispatcher;

    private DrawableCache                  drawableCache;
    private ChatWindow.Builder             pendingChatBuilder;
    private EventFeed.Builder              eventSourceBuilder;
    private Transcript.Builder             transcriptBuilder;
    private com.salesforce.android.chat.ui.internal.prechat.c_2.b_2 preChatBuilder;
    private ActivityTracker                chatSettings;
    private EventSource                    eventSource;
    private ChatState                      chatState;
    private ChatUi                         ui;
    private PreChatFields                  preChatFields;
    private FeedbackHandler                feedback;

    public ChatSession build()
    {
      // Both required values are checked before any default is built, because several defaults
      // read the configuration or the context.
      NullChecks.checkNotNull(context);
      NullChecks.checkNotNull(chatStateHolder);

      if (navigator == null) {
        navigator = new IntentFactory();
      }

      if (chatInitializer == null) {
        chatInitializer = CoreClient.create(chatStateHolder.getCoreConfiguration());
      }

      if (chatStateDispatcher == null) {
        chatStateDispatcher = new ChatStateDispatcher();
      }

      if (drawableCache == null) {
        drawableCache = new DrawableCache(context);
      }

      if (messageStore == null) {
        messageStore = new MessageStore();
      }

      // The default visitor store is built around the message store settled just above, so that
      // one must be resolved first.
      if (visitorStore == null) {
        visitorStore = new VisitorStore.Builder().messageStore(messageStore).build();
      }

      if (transcriptBuilder == null) {
        transcriptBuilder = new Transcript.Builder();
      }

      if (eventSourceBuilder == null) {
        eventSourceBuilder = new EventFeed.Builder();
      }

      if (chatSettings == null) {
        chatSettings = new ActivityTracker();
      }

      if (pendingChatBuilder == null) {
        pendingChatBuilder = new ChatWindow.Builder();
      }

      if (preChatBuilder == null) {
        preChatBuilder = new com.salesforce.android.chat.ui.internal.prechat.c_2.b_2();
      }

      // The default UI is created from the activity tracker, so it comes after the tracker
      // default.
      if (ui == null)
      {
        ui = ChatUi.create(chatSettings);
      }
      // A session store is built only when persistence is enabled and no store was given.
      if (sessionStore == null && chatStateHolder.isSessionPersistenceEnabled())
      {
        sessionStore = new SessionStore.Builder().messageStore(messageStore).activityTracker(chatSettings).context(context).build();
      }

      if (feedback == null)
      {
        feedback = new FeedbackHandler.Builder().context(context).settings(chatStateHolder.getFeedbackSettings()).build();
      }

      if (eventSource == null)
      {
        eventSource = DefaultEventSource.create(chatStateHolder.getEventSourceSettings());
      }

      if (chatState == null)
      {
        chatState = DefaultChatState.create(chatStateHolder.getChatStateSettings());
      }

      if (preChatFields == null)
      {
        preChatFields = DefaultPreChatFields.create(chatStateHolder.getPreChatFieldSettings());
      }

      return new ChatSession(this);
    }

    public Builder setRoot(ChatConfiguration root)
    {
      this.chatStateHolder = root;
      return this;
    }

    public Builder setContext(Context context)
    {
      this.context = context;
      return this;
    }
  }
}

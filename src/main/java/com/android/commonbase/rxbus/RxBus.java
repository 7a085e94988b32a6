/*
 * Publishes events to subscribers grouped by tag. Each observe call creates a PublishSubject and
 * appends it to the tag's list. post pushes the event to every subject in that list on the
 * caller's thread, and unregister removes one subject and drops the tag once its list is empty. A
 * PublishSubject does not replay, so a subscriber sees only events posted after its observe call.
 */
package com.android.commonbase.rxbus;

import androidx.annotation.NonNull;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RxBus {
    private static final String TAG = "b";
    private static RxBus instance;
    // Subjects registered per tag
    private ConcurrentHashMap<Object, List<Subject>> subscribers = new ConcurrentHashMap<>();

    private RxBus() {
    }

    public static synchronized RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    public boolean isNullOrEmpty(Collection collection) {
        return (collection == null || collection.isEmpty());
    }

    /**
     * The tag is the event's class name, so an observer must pass that same string, such as
     * Foo.class.getName().
     */
    public void postByClass(@NonNull Object event) {
        post(event.getClass().getName(), event);
    }

    public void post(@NonNull Object tag, @NonNull Object event) {
        // An exception from any onNext is caught and printed here, which also ends delivery to the
        // later subjects for this post.
        try {
            List<Subject> subjects = subscribers.get(tag);
            if (!isNullOrEmpty(subjects)) {
                for (Subject subject : subjects) {
                    subject.onNext(event);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Event payload: code@@msg@@showToast
    public void postServerCode(String code, String msg, boolean showToast) {
        // For example, "401", "x" and true become "401@@x@@true". Code and msg must not contain
        // "@@", or the fields will not split apart again.
        post(RxBusEvents.SERVER_CODE_EVENT, code + "@@" + msg + "@@" + String.valueOf(showToast));
    }

    /**
     * type is not checked at runtime; it only fixes T, so an event of another class fails where
     * the subscriber uses it.
     */
    public <T> Observable<T> observe(@NonNull Object tag, @NonNull Class<T> type) {
        List<Subject> subjects = subscribers.get(tag);
        if (subjects == null) {
            subjects = new CopyOnWriteArrayList<>();
            List<Subject> existing = subscribers.putIfAbsent(tag, subjects);
            if (existing != null) {
                subjects = existing;
            }
        }
        PublishSubject<T> subject = PublishSubject.create();
        subjects.add(subject);
        return subject;
    }

    public void unregister(@NonNull Object tag, @NonNull Observable observable) {
        List<Subject> subjects = subscribers.get(tag);
        if (subjects != null) {
            // The observable must be the one that observe returned; any other Observable type
            // throws ClassCastException in this cast.
            subjects.remove((Subject) observable);
            if (isNullOrEmpty(subjects)) {
                subscribers.remove(tag);
            }
        }
    }
}

/*
 * Singleton event bus keyed by int event type: listeners register per type, events are dispatched
 * to that type's listeners, and sticky events are stored so later listeners get them replayed.
 * Each type has its own lock object, and every register, sticky post, dispatch and sticky removal
 * for a type runs under it. Field c only guards short reads and writes of the three tables.
 */
package com.tencent.beacon.a.a;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.tencent.beacon.a.b.g_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class b_2 {
  /**
   * volatile lets the double-checked creation in a() publish a fully built instance to other
   * threads.
   */
  private static volatile b_2 a;
  
  // guards the per-type lock table and the listener and sticky tables
  private final Object c = new Object();
  
  // dispatch errors are reported only once
  private AtomicBoolean f = new AtomicBoolean(false);
  
  // listeners by event type
  private final SparseArray<List<d_2>> b = new SparseArray<>();
  
  // sticky events by event type, replayed to listeners added later
  private final SparseArray<List<c_2>> d = new SparseArray<>();
  
  // one lock object per event type
  private final SparseArray<Object> e = new SparseArray<Object>();
  
  public static b_2 a() {
    if (a == null)
      synchronized (b_2.class) {
        if (a == null)
          a = new b_2(); 
      }  
    return a;
  }
  
  /**
   * A throwing listener is caught, so the remaining listeners for the type still get the event.
   */
  private void c(c_2 event) {
    d(event);
    synchronized (b(event.a)) {
      List<d_2> list = c(event.a);
      if (list == null)
        return; 
      for (d_2 listener : list) {
        try {
          listener.a(event);
        } catch (Throwable throwable) {
          com.tencent.beacon.base.util.c_2.a(throwable);
          // compareAndSet lets only the first failed dispatch in the process reach the "512"
          // report.
          if (this.f.compareAndSet(false, true))
            g_2.e().a("512", "dispatchEvent error", throwable); 
        } 
      } 
      return;
    } 
  }
  
  /**
   * Lazily creates one lock per type, so the same type always yields the same object.
   */
  private Object b(int type) {
    synchronized (this.c) {
      Object lockObject = this.e.get(type);
      if (lockObject == null) {
        lockObject = new Object();
        this.e.put(type, lockObject);
      } 
      return lockObject;
    } 
  }
  
  private List<d_2> c(int type) {
    List<d_2> list;
    synchronized (this.c) {
      list = this.b.get(type);
    }
    // Absent and empty lists both become null, so the caller's single null check covers both.
    if (list != null && !list.isEmpty())
      return list; 
    return null;
  }
  
  private b_2() {}
  
  private void d(c_2 event) {}
  
  public void a(int type, d_2 listener) {
    synchronized (b(type)) {
      List<d_2> list;
      synchronized (this.c) {
        list = this.b.get(type);
        if (list == null) {
          list = new ArrayList<>();
          this.b.put(type, list);
        } 
      }
      // A listener already present returns here, before replay, so it never gets sticky events
      // twice.
      if (list.contains(listener))
        return; 
      list.add(listener);
      List<c_2> stickyList;
      synchronized (this.c) {
        stickyList = this.d.get(type);
      }
      // Replay happens under the type lock, in the order the sticky events were stored.
      if (stickyList != null) {
        for (c_2 event : stickyList) {
          try {
            listener.a(event);
          } catch (Throwable throwable) {
            com.tencent.beacon.base.util.c_2.a(throwable);
          } 
        } 
        // sticky events of these types are delivered only once
        if (type == 6 || type == 12)
          a(type); 
      } 
      return;
    } 
  }
  
  /**
   * Nothing is dispatched here; a new a_2 holding this bus and the event is handed to a_2.a().
   */
  public void a(@NonNull c_2 event) {
    com.tencent.beacon.a.b.a_2.a().a(new a_2(this, event));
  }
  
  public void b(@NonNull c_2 event) {
    // Because registration takes the same lock, a concurrent new listener gets this event once, by
    // replay or by dispatch.
    synchronized (b(event.a)) {
      c_2 stickyEvent = new c_2(event.a, event.b);
      List<c_2> list;
      synchronized (this.c) {
        list = this.d.get(stickyEvent.a);
        if (list == null) {
          list = new ArrayList<>();
          this.d.put(stickyEvent.a, list);
        } 
      }
      list.add(stickyEvent);
      c(event);
      return;
    } 
  }
  
  /**
   * Removes stored sticky events for the type, so listeners added later get no replay.
   */
  public void a(int type) {
    synchronized (b(type)) {
      synchronized (this.c) {
        this.d.remove(type);
      }
      return;
    } 
  }
}

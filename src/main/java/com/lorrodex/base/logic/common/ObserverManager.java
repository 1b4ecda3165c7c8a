package com.lorrodex.base.logic.common;

import android.os.Handler;
import android.os.Looper;

import com.lorrodex.base.util.MultiHashMap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * 消息监听中心
 */

public class ObserverManager {
    private MultiHashMap<Integer, WeakReference<Observer>> observers = new MultiHashMap<>();

    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 添加监听者
     *
     * @param observer 监听者
     */
    public void addObserver(int key, final Observer observer) {
        synchronized (observers) {
            observers.put(key, new WeakReference<>(observer));
        }
    }

    /**
     * 从所有消息类型中删除监听者
     *
     * @param observer 监听者
     */
    public void removeObserverFromAll(Observer observer) {
        synchronized (observers) {
            for (Map.Entry<Integer, ArrayList<WeakReference<Observer>>> entry : observers.entries()) {
                ArrayList<WeakReference<Observer>> observerList = entry.getValue();
                if (observerList == null || observerList.size() == 0) {
                    continue;
                }
                Iterator<WeakReference<Observer>> iterator = observerList.iterator();
                while (iterator.hasNext()) {
                    WeakReference<Observer> ref = iterator.next();
                    Observer ob = ref.get();
                    if (observer == ob) {
                        iterator.remove();
                    }

                }
            }
        }
    }

    /**
     * 删除监听者
     *
     * @param observer 监听者
     */
    public void removeObserver(int key, Observer observer) {
        synchronized (observers) {
            ArrayList<WeakReference<Observer>> observerList = observers.get(key);
            if (observerList == null || observerList.size() == 0) {
                return;
            }
            Iterator<WeakReference<Observer>> iterator = observerList.iterator();
            while (iterator.hasNext()) {
                WeakReference<Observer> ref = iterator.next();
                Observer ob = ref.get();
                if (observer == ob) {
                    iterator.remove();
                }

            }
        }
    }

    public static ObserverManager getInstance() {
        return SingletonHolder.instance;
    }

    public void notifyObservers(final int type, final Object data, final int arg) {
        synchronized (observers) {
            ArrayList<WeakReference<Observer>> registers = observers.get(type);
            if (registers == null || registers.size() == 0) {
                return;
            }
            registers.removeAll(Collections.singleton(null));
            Iterator<WeakReference<Observer>> cleaner = registers.iterator();
            while (cleaner.hasNext()) {
                if (cleaner.next().get() == null) {
                    cleaner.remove();
                }
            }
            for (WeakReference<Observer> ref : registers) {
                final Observer observer = ref.get();
                if (observer != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                observer.onReceiverNotify(type, data, arg);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        }
    }

    private static class SingletonHolder {
        private static ObserverManager instance = new ObserverManager();
    }
}

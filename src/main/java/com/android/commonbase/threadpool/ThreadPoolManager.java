/*
 * Runs Runnables on one shared pool that is created when the class loads. Core and maximum are
 * both 100 and the queue is unbounded, so a new thread starts for each task until 100 threads
 * exist, and after that extra tasks wait in the queue. The one-hour keep-alive never retires a
 * thread, because no thread goes above the core count.
 */
package com.android.commonbase.threadpool;

import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager{
  private long keepAliveTime =1;
  private TimeUnit keepAliveUnit = TimeUnit.HOURS;
  private int corePoolSize = 100;
  private int maximumPoolSize = 100;
  private ThreadPoolExecutor executor;

  private static ThreadPoolManager instance =new ThreadPoolManager();

  private ThreadPoolManager(){
    executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, keepAliveUnit, new LinkedBlockingQueue<>(), Executors.defaultThreadFactory(),new ThreadPoolExecutor.AbortPolicy());
  }

  public static ThreadPoolManager getInstance(){
    return instance;
  }

  public void execute(Runnable runnable){
    if(null == runnable)return;
    executor.execute(runnable);
    Logger.log("****** ThreadPoolManager count ****** " + executor.getActiveCount()+"/"+executor.getMaximumPoolSize(), LogLevel.DEBUG);
  }

  /**
   * Drops every task still waiting; running tasks go on.
   */
  public void clearQueue(){
    executor.getQueue().clear();
  }

  /**
   * Only tasks still in the queue can be removed, matched by the same Runnable object that was
   * passed to execute.
   */
  public void remove(Runnable runnable){
    if(null == runnable)return;
    executor.remove(runnable);
  }



}

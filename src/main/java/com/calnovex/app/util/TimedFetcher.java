package com.calnovex.app.util;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class TimedFetcher {  
	  
	  static private ExecutorService executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors()*3);  
	   
	  /**
	   * Waits at most timeout seconds, using a shared pool of three threads per core. Timeout,
	   * interruption and task failure all return "". A timed-out task is not cancelled and keeps
	   * its thread.
	   */
	  static public String fetchWithTimeout(String url, int timeout) {  
	  
	    // Create a new task to fetch  
	    final FetchTask fetchTask = new FetchTask(url);  
	      
	    // Submit the task to the Executor for async fetch, returns a Future immediately   
	    Future<String> future = executor.submit(fetchTask);  
	   
	    // Wait until task has been completed, or timeout happens  
	    String content = "";
	    // Only negative values become 3. Zero makes get time out at once unless the task has
	    // already finished.
	    if (timeout < 0) timeout = 3;
	    try {  
	      content = future.get(timeout, TimeUnit.SECONDS);  
	    }   
	    catch (InterruptedException e) {		    
	    }   
	    catch (ExecutionException e) {	    	
	    }  
	    catch (TimeoutException e) {	    	
	    }  
	    return content;
	  
	  }  
	}

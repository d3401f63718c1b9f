/*
 * Runs HTTP calls on one shared fixed thread pool and blocks the caller until the result arrives
 * or a timeout passes.
 */
package com.calnovex.ca.util;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class HttpExecutorService {
	private static ExecutorService executor;
	private final static int Default_Timeout = 3;
	private final static int POOL_SIZE=3;  //单个CPU线程池大小
	static
	{
		int cpuNums = Runtime.getRuntime().availableProcessors();
		// Three threads per CPU; for example, 4 cores give 12.
		executor = Executors.newFixedThreadPool(cpuNums * POOL_SIZE );
	}
	
	public static void getHttpFile(String param, String fileDir, String filename)
	{
			GetHttpFileCall call = new GetHttpFileCall(param, fileDir, filename);
			Future future = executor.submit(call);
			try {
				future.get(Default_Timeout, TimeUnit.SECONDS);
			} catch (Exception e) {
			}


	}
	
	public static String getHttpText(String param, int timeout) {
		GetHttpCall call = new GetHttpCall(param);
		Future future = executor.submit(call);
		if (timeout < 0)
			timeout = Default_Timeout;
		String a = "";
		try {
			// On timeout or failure the empty string is returned; the task is not cancelled and
			// keeps its pool thread.
			a = (String) future.get(timeout, TimeUnit.SECONDS);
		} catch (InterruptedException | ExecutionException | TimeoutException e) {
		}
		return a;
	}
	
	public static void close()
	{
		// After shutdown, further submits throw RejectedExecutionException, which neither get
		// method catches.
		executor.shutdown();
	}

}

/*
 * Wraps one HttpHelper text request as a Callable so it can run on an executor; call returns the
 * fetched text, or null if the first request throws.
 */
package com.calnovex.app.util;

import java.util.concurrent.Callable;

public class FetchTask implements Callable {
	
	private String url;
	
    HttpHelper fetcher;
    
	String result;
	
	public FetchTask(String url){
		this.url = url;
	}
	
	public String fetch(){
		fetcher = new HttpHelper();	
		try {
			result = fetcher.getText(url);
		} catch (Exception e){
			e.printStackTrace();
		}		
		return result;
	}

	@Override
	public Object call() {
		return this.fetch();
	}
}

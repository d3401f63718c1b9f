package com.calnovex.app.util;

import com.calnovex.ca.activity.PaymentService;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtils {
	
	/**
	 * Returns "" when PaymentService.lookupCardInfo gives null, an empty string or "ERR" in any
	 * letter case. Otherwise it returns the text before the first '-', and throws
	 * StringIndexOutOfBoundsException if there is no '-'.
	 */
	public static String extractCode(String code) {
		String carInfo =  PaymentService.lookupCardInfo(code);
		if (carInfo == null || carInfo.length() <= 0 || carInfo.equalsIgnoreCase("ERR")) {
			return "";
		}
		return carInfo.substring(0, carInfo.indexOf("-"));
	}
	
	/**
	 * Edits the list in place and returns the same list, keeping the first item of each category;
	 * j runs downward so a removal never shifts an index still to be checked. Categories A, B, A,
	 * C, B become A, B, C.
	 */
	public static List removeDuplicates(List al){
	    for(int i=0; i<al.size()-1; i++)
	        for(int j=al.size()-1; j>i; j--)
	            if( (((ListItem)al.get(j)).getCategory()).equals(((ListItem)al.get(i)).getCategory()) )
	                al.remove(j);
	    return al;
	}
	
	//给你一些验证邮箱的方法
	public static boolean isValidEmail(String email)
	{
	    // Surrounding whitespace is allowed; "a.b@x-y.com" matches, while "a@b" fails because the
	    // domain lacks a final dot followed by letters.
	    String regEx = "^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$";
	    Pattern pat = Pattern.compile(regEx);
	    Matcher mat = pat.matcher(email);
	    return mat.matches();
	}
    
	
	//检测字符串中中文数
	public static boolean containsChinese(String str) {
        String regex = "[\\u4e00-\\u9fa5]";
		Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        
        int count=0;
        while (m.find())
        {
            // The pattern has no groups, so groupCount is 0 and each match adds exactly 1.
            for (int i = 0; i <= m.groupCount(); i++)
            {
                count = count + 1;
            }
        }
        return (count > 0)? true:false;        
    }
	
	
	//统计中文数
	public static int countChinese(String str) {
        String regex = "[\\u4e00-\\u9fa5]";
		Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        int count=0;
        while (m.find())
        {
            for (int i = 0; i <= m.groupCount(); i++)
            {
                count = count + 1;
            }
        }
        return count;        
    }
	
	public static int timeoutMs = 5 * 1000;
    public static int retryCount = 1;

    public static float offsetX = 0f;
    public static float offsetY = 0f;
    public static float scaleX = 0f;
    public static float scaleY = 0f;
    public static float pivotX = 0f;
    public static float pivotY = 0f;

    public static int MAX_LENGTH = 50;

	public static int BUSY_LIMIT = 1;
	
}

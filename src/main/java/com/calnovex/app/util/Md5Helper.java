/*
 * Hashes a string with MD5 and renders the digest as lowercase hex; md5 calls bytesToHex, which
 * calls byteToHex once per byte.
 */
package com.calnovex.app.util;

import java.security.MessageDigest;

/**       
 * MD5助手类.    
 */     
public class    Md5Helper {    
  /** 
   * 将个字节转化成16进制编码 
   */   
  private   String byteToHex( final   byte   b) {    
    int    n = b;    
    // Java bytes are signed, so -1 becomes 255 here, giving d1 = 15 and d2 = 15, i.e. "ff"; the
    // byte 10 gives "0a".
    if (n < 0 )       
      n = 256 + n;    
    int    d1 = n / 16 ;    
    int    d2 = n % 16 ;    
    return (HEX_DIGITS[d1] + HEX_DIGITS[d2]);       
  }    
  
  /** 
   * MD5 加密. 
   * @param content 需要加密的明文密码. 
   * @return 返回md5加密后的字符串
   */     
  public   String md5( final   String content) {    
    String resultString = null ;    
    
    try    {    
      // A null content throws here and the empty catch leaves resultString null, so null in gives
      // null out.
      resultString = new    String(content);    
      MessageDigest md = MessageDigest.getInstance( "MD5" );    
      resultString = bytesToHex(md.digest(resultString.getBytes()));    
    }    catch   ( final   Exception e) {    
    }    
    return    resultString;    
  }    
    
  /** 
   * 转换字节数组为16进制字串 
   * @param bytes 字节数组 
   * @return 16进制字串 
   */   
  public   String bytesToHex( final   byte [] bytes) {    
    StringBuffer md5str = new    StringBuffer();    
    //把数组每一字节换成16进制连成md5字符串   
    for    ( int    i = 0 ; i < bytes.length; i++) {    
      md5str.append(byteToHex(bytes[i]));    
    }    
    return    md5str.toString();    
  }    
    
    
  // 十六进制下数字到字符的映射数组
  private   final   static   String[] HEX_DIGITS = { "0" ,   "1" ,   "2" , "3" ,   "4" , "5" ,   "6" ,   "7" , "8" ,   "9" , "a" ,   "b" , "c" ,   "d" ,
      "e" ,   "f" };
}

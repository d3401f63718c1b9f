/*
 * Holds a bank's name, phone, address and email as strings that stay null until the matching
 * setter runs.
 */
package com.calnovex.ca.activity;

public class BankInfoData
{
   private String name;
   private String phone;
   private String address;
   private String email;

   /**
    * The no-argument constructor sets nothing, so getName and getPhone return null before any set
    * call.
    */
   public BankInfoData()
   {
   }

   public String getName()
   {
      return name;
   }

   public void setName(String name)
   {
      this.name = name;
   }

   public String getPhone()
   {
      return phone;
   }

   public void setPhone(String phone)
   {
      this.phone = phone;
   }


   public void setAddress(String address)
   {
      this.address = address;
   }

   public void setEmail(String email)
   {
      this.email = email;
   }
}

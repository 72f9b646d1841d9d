/*
 * Request body holding a single payment_token string, which is null until set.
 */
package com.brivolin.droidsdk.model;

public class PaymentTokenRequest
{
	String payment_token;

	public PaymentTokenRequest()
	{
		super();
	}

	public String getPayment_token()
	{
		return payment_token;
	}

	public void setPayment_token(String payment_token)
	{
		this.payment_token = payment_token;
	}

}

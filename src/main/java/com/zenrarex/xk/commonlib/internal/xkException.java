package com.zenrarex.xk.commonlib.internal;

/**
 * An error of a request, posted by the screens as msg.what = GetErrorType() and
 * msg.obj = GetErrorMessage(). Types: 8000 local (main thread), 8001 failure, 8002 session failure,
 * 8003 system failure, 8004 no network.
 */
public class xkException extends Exception
{
	private int type = 8001;
	private String message = null;

	public xkException(int type, String message)
	{
		super(message);
		this.type = type;
		this.message = message;
	}

	/**
	 * Takes the "Result" of a server reply: "SessionFail" gives 8002, "SystemFail" 8003 and any other
	 * value, null included, 8001.
	 */
	public xkException(String result, String message)
	{
		this(GetType(result), message);
	}

	private static int GetType(String result)
	{
		if ("SessionFail".equals(result))
		{
			return 8002;
		}
		else if ("SystemFail".equals(result))
		{
			return 8003;
		}

		return 8001;
	}

	public int GetErrorType()
	{
		return type;
	}

	public String GetErrorMessage()
	{
		return message;
	}
}

/*
 * Holds the title, message and two option labels of a two-choice dialog, all set by the
 * constructor.
 */
package org.cocos2dx.lib;

class DialogMessageWith2Options
{
	public DialogMessageWith2Options(String title, String message, String opt1, String opt2)
	{
		this.message = message;
		this.title = title;
		this.opt1 = opt1;
		this.opt2 = opt2;
	}
	
	public String message;
	public String title;
	public String opt1;
	public String opt2;
}

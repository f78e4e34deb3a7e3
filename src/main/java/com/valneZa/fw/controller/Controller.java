package com.valneZa.fw.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for controllers that receive actions through handleMessage and report results
 * asynchronously by posting Messages to every registered outbox Handler.
 */
public abstract class Controller
{
	/** The class name, for log purpose only. */
	private static final String TAG = Controller.class.getSimpleName();

	/** The handlers that receive the feedback messages of this controller. */
	private final List<Handler> m_outboxHandlers = new ArrayList<Handler>();

	/**
	 * Handling message without data.
	 * 
	 * @param p_action the type of the action.
	 * @param p_context the activity context.
	 * 
	 * @return true if the message was received and processed.
	 */
	public boolean handleMessage(final int p_action, final Context p_context)
	{
		// A message without data reaches doAction with a null object, so subclasses must accept
		// null for such actions.
		return doAction(p_action, null, p_context);
	}

	/**
	 * Handling message that carrying some data.
	 * 
	 * @param p_action the type of the action.
	 * @param p_data the data that carried by the message.
	 * @param p_context the activity context.
	 * 
	 * @return true if the message was received and processed.
	 */
	public boolean handleMessage(final int p_action, final Object p_data, final Context p_context)
	{
		return doAction(p_action, p_data, p_context);
	}

	/**
	 * Add an outbox handler.
	 * 
	 * @param p_handler the controller's handler to add.
	 */
	public final void addOutboxHandler(final Handler p_handler)
	{
		// Duplicates are not checked, so a handler added twice receives each notification twice.
		m_outboxHandlers.add(p_handler);
	}

	/**
	 * Remove an outbox handler.
	 * 
	 * @param p_handler the controller's handler to remove.
	 */
	public final void removeOutboxHandler(final Handler p_handler)
	{
		// Removes only the first occurrence of a handler that was added more than once.
		m_outboxHandlers.remove(p_handler);
	}

	/**
	 * Send feed back message to outbox handler.
	 * 
	 * @param p_action the type of the action.
	 * @param p_arg1 the first argument for the message.
	 * @param p_arg2 the second argument for the message.
	 * @param p_object the data that carried by message.
	 */
	protected final void notifyOutboxHandlers(final int p_action, final int p_arg1, final int p_arg2, final Object p_object)
	{
		if (!m_outboxHandlers.isEmpty())
		{
			// Each handler gets its own Message, because a Message can be queued on only one
			// target. The list is not synchronized, so adding or removing handlers during this
			// loop on another thread can throw ConcurrentModificationException.
			for (Handler m_handler : m_outboxHandlers)
			{
				Message m_msg = Message.obtain(m_handler, p_action, p_arg1, p_arg2, p_object);
				// Delivery is asynchronous: the message runs later on the handler's own thread,
				// not inside this call.
				m_msg.sendToTarget();
			}
		}
	}

	/**
	 * Implementation of message processing by subclasses.
	 * 
	 * @param p_action the type of the action.
	 * @param p_object the object that carried in the message.
	 * @param p_context activity context.
	 * 
	 * @return true if an event was consumed
	 */
	protected abstract boolean doAction(int p_action, Object p_object, Context p_context);

	/**
	 * Does nothing here; subclasses override it to release resources.
	 */
	public void dispose()
	{
		
	}
}

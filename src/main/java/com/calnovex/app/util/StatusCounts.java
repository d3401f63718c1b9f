/*
 * Holds status, follower and friend counts with a label; the counts read 0 and the label null
 * until their setters are called.
 */
package com.calnovex.app.util;

public class StatusCounts {

	private int statuses;
	private int followers;
	private int friends;
	private String label;

	public int getStatuses() {
		return statuses;
	}

	public void setStatuses(int statuses) {
		this.statuses = statuses;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public void setFollowers(int followers) {
		this.followers = followers;
	}

	public int getFollowers() {
		return followers;
	}

	public void setFriends(int friends) {
		this.friends = friends;
	}

	public int getFriends() {
		return friends;
	}
}

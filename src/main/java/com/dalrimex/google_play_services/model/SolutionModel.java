/*
 * Serializable holder for three strings, a head, a solution text and a link, readable and writable
 * either directly or through its getters and setters.
 */
package com.dalrimex.google_play_services.model;

import java.io.Serializable;

public class SolutionModel implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The fields are public, so code can write them without the setters; both routes read and
	 * write the same values.
	 */
	public String head;
	public String solution;
	public String link;

	public String getHead() {
		return head;
	}

	public String getLink() {
		return link;
	}

	public String getSolution() {
		return solution;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setSolution(String solution) {
		this.solution = solution;
	}
}

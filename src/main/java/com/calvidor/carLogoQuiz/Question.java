/*
 * Holds one quiz question as a plain mutable bean: the seven-argument constructor fills everything
 * but the ID, setters fill fields one at a time, and the matching getters read them back.
 */
package com.calvidor.carLogoQuiz;

/**
 * One row of the question table: the question text, the logo's drawable name, four options and
 * the answer.
 */
public class Question {

	/**
	 * Stays 0 until setID is called, because neither constructor sets it.
	 */
	private int ID;
	private String QUESTION;
	private String IMG;
	private String OPTA;
	private String OPTB;
	private String OPTC;
	private String OPTD;
	/**
	 * Callers match this against the option strings; DbHelperTest expects it to equal one of OPTA
	 * to OPTD, and QuizActivityTest compares it with them ignoring case.
	 */
	private String ANSWER;

	public Question() {
	}

	public Question(String qUESTION, String iMG, String oPTA, String oPTB, String oPTC,
			String oPTD, String aNSWER) {
		QUESTION = qUESTION;
		IMG = iMG;
		OPTA = oPTA;
		OPTB = oPTB;
		OPTC = oPTC;
		OPTD = oPTD;
		ANSWER = aNSWER;
	}

	public int getID() {
		return ID;
	}

	public void setID(int id) {
		ID = id;
	}

	public String getQUESTION() {
		return QUESTION;
	}

	public void setQUESTION(String qUESTION) {
		QUESTION = qUESTION;
	}

	public String getIMG() {
		return IMG;
	}

	public void setIMG(String iMG) {
		IMG = iMG;
	}

	public String getOPTA() {
		return OPTA;
	}

	public void setOPTA(String oPTA) {
		OPTA = oPTA;
	}

	public String getOPTB() {
		return OPTB;
	}

	public void setOPTB(String oPTB) {
		OPTB = oPTB;
	}

	public String getOPTC() {
		return OPTC;
	}

	public void setOPTC(String oPTC) {
		OPTC = oPTC;
	}

	public String getOPTD() {
		return OPTD;
	}

	public void setOPTD(String oPTD) {
		OPTD = oPTD;
	}

	public String getANSWER() {
		return ANSWER;
	}

	public void setANSWER(String aNSWER) {
		ANSWER = aNSWER;
	}

}

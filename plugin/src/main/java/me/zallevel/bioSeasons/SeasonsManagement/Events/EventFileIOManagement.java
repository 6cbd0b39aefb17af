/*
 * Reads event lines through ReadIn, discards the first as a header, and splits each remaining line
 * on "~" into six parallel arrays, one index per line; callers read the arrays only after run
 * returns true.
 */
package me.zallevel.bioSeasons.SeasonsManagement.Events;

import java.util.LinkedList;

import me.zallevel.bioSeasons.System_n_IO.ReadIn;

public class EventFileIOManagement {
	int[] EventNr;
	int[] EventDay;
	String[] EventName;
	String[] EventMessage;
	String[] EventCmd;
	String[] EventSpecialCmd;
	public boolean run(){
		ReadIn ri = new ReadIn();
		LinkedList<String> Events = ri.Events();
		Events.remove(0);//skips the first line
		int length=Events.size();
		if(Events.size()!=0){
			EventNr=new int[length];
			EventDay=new int[length];
			EventName=new String[length];
			EventMessage=new String[length];
			EventCmd=new String[length];
			EventSpecialCmd=new String[length];
			int x=0;
			for(String Event : Events){
				// Each line needs six fields, the first two integers; otherwise parsing throws.
				String[] Splitstring = Event.split("~");
				EventNr[x]=Integer.parseInt(Splitstring[0]);
				EventDay[x]=Integer.parseInt(Splitstring[1]);
				EventName[x]=Splitstring[2];
				EventMessage[x]=Splitstring[3];
				EventCmd[x]=Splitstring[4];
				EventSpecialCmd[x]=Splitstring[5];
				x++;
			}
			return true;
		}

		return false;
		
	}

}

/*
 * Converts every stored biome area to the biome for a season, one area at a time.
 * ReadIn.BiomeArea() supplies records in the form "points~outerpoints~biome~world". For each
 * record whose world is loaded, the point lists are rebuilt into a BiomeArea, and the args value
 * picks the target biome. A MyThreader is started with that area, the target biome, the value 70
 * and the world. The thread then sleeps for the plugin's ChangeThreadtimeout seconds before the
 * next record, so these replacement threads start staggered. Broadcasts frame the run.
 */
package me.zallevel.bioSeasons;

import java.util.HashSet;
import java.util.LinkedList;

import me.zallevel.bioSeasons.System_n_IO.ReadIn;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.entity.Player;

public class ChangeThread extends Thread {
	
	Player p;
	World defworld;
	String args;
	MyThreader replacer;
	CNBiomeEdit plugin;
	
	public ChangeThread(String arg, CNBiomeEdit obj) {
		this.plugin = obj;
	args=arg;
	}
	
	public void run() {
		ReadIn in = new ReadIn();
		 LinkedList<String> BAList = in.BiomeArea();
		 Bukkit.broadcastMessage(ChatColor.AQUA+"[BioSeasons] Changing "+BAList.size()+" Biomes.");
		 
		 
		 int DoneCounter=0;
		 for (String BA : BAList) {
			 // A HashSet of int[] compares arrays by identity, so repeated coordinate pairs stay
			 // as separate entries.
			 HashSet<int[]> points  = new HashSet<int[]>();
			 HashSet<int[]> outerpoints = new HashSet<int[]>();
			 // For example, "1:2 3:4 ~5:6 ~PLAINS~world" splits into four parts. Splitting part 0
			 // on spaces then gives "1:2" and "3:4", because Java's split drops the trailing empty
			 // string.
			 String[] multipleStrings = BA.split("~");
			 String[] Spoints=multipleStrings[0].split(" ");
			 String[] Souterpoints = multipleStrings[1].split(" ");
			 Biome bio = BiomeBrushSettings.getBiomeFromString(multipleStrings[2]);
			 // Null if the named world is not loaded; such an area is skipped.
			 defworld = Bukkit.getWorld(multipleStrings[3]);
			 if (defworld == null) {
				 continue;
			 }
			 
			 for (int c=0;c<Spoints.length;c++) {
				 int[] arr = new int[2];
				 String [] Kpoints = Spoints[c].split(":");
				 int first = Integer.parseInt(Kpoints[0]);
				 int sec = Integer.parseInt(Kpoints[1]);
				 arr[0]=first;
				 arr[1]=sec;
				 points.add(arr);
				 
			 }
			 
			 for (int w=0;w<Souterpoints.length;w++) {
				 
				 String [] Kouterpoints = Souterpoints[w].split(":");
				 int f = Integer.parseInt(Kouterpoints[0]);
				 int s = Integer.parseInt(Kouterpoints[1]);
				 int[] ar = new int[2];
				 ar[0]=f;
				 ar[1]=s;
				 outerpoints.add(ar);
			 }
			 
			
			 BiomeArea ceBA = new BiomeArea(points, outerpoints);
			 Biome icePlains = BiomeBrushSettings.getBiomeFromString("ice_plains");
			 Biome Desert=Biome.DESERT;
			 
			 // The three checks are independent and case-insensitive. Any other args value starts
			 // no replacement, but the record is still slept on and counted.
			 if (args.equalsIgnoreCase("winter")) {
					replacer =new MyThreader(p, ceBA, icePlains,70,defworld);
					replacer.start();

					}
			 if (args.equalsIgnoreCase("normal")) {
					replacer =new MyThreader(p, ceBA, bio,70,defworld);
					replacer.start();

					}
					
					if (args.equalsIgnoreCase("Autumn")) {
						replacer =new MyThreader(p, ceBA, Desert,70,defworld);
						replacer.start();
					 }
					
					
				
				
			  // The sleep also runs for skipped seasons; a timeout of 5 pauses 5000 ms per record.
			  try {
				sleep(this.plugin.ChangeThreadtimeout*1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			  DoneCounter++;
			  System.out.println("Job "+DoneCounter+ " of "+BAList.size()+" done!");
			  System.out.println("Changed Biome '"+bio.name()+"' in World '"+defworld.getName()+"'");
		}
		
	Bukkit.broadcastMessage(ChatColor.AQUA + "[BioSeasons] done changing Biomes");
	
	}

}

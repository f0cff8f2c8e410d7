/*
 * Applet entry point that builds the whole tabbed interface in init. One Parameters panel is
 * created first and shared: Employees reads it, and TextResults receives Parameters, Employees and
 * GraphResults together. The five panels are then added as tabs in a fixed order.
 */
package src;

import java.awt.Dimension;

import javax.swing.JApplet;
import javax.swing.JTabbedPane;

/**
 * Main applet class
 */
public class Main extends JApplet {

	private Parameters parameters;	// Parameters panel
	private Employees employees;					// Employees pannel
	private TextResults textResults;						// Results pannel
	private GraphResults graphResults;						// Graph pannel
	private JTabbedPane tabbedPane; 		// Tab pannels
	private About about;									// About panel
	private String [][] sTitles;			// Titles massive
	/**
	 * Each string becomes one label on the About tab, which shows at most its first 21 entries;
	 * these 16 all fit, and the empty string leaves a blank row.
	 */
	private String [] author = {			// About text
		"Optimal Employment Problem:  ",
		"      an example of optimal sequential statistical",
		"      decisions using dynamic programming", "",
		"Algorithm: \"Multi-Marriage\"",
		"-------------------------------",
		"Author: Jonas Pavyzdys",
		"Group: IT-2/2",
		"Date: 2005.11.11",
		"E-mail: author@mail.example",
		"-------------------------------",
		"Upgrade Author: Petras Bandymas",
		"Group: IT-4/1",
        "Date: 2007.10.27",
        "E-mail: maintainer@site.example",
        "-------------------------------"
	};
	
	/**
	 * Initializes Main applet
	 */
	public void init() {
		this.setSize(new Dimension(500, 500));
		parameters = new Parameters();
		// Employees and TextResults take panels built on earlier lines, so this order must hold;
		// moving either one up would pass still-null fields.
		employees = new Employees(parameters);
		graphResults = new GraphResults();
		textResults = new TextResults(parameters, employees, graphResults);
		about = new About(author);
		tabbedPane = new JTabbedPane();
		tabbedPane.add(parameters, "Parameters");
		tabbedPane.add(employees, "Employees");
		tabbedPane.add(textResults, "Calculation");
		tabbedPane.add(graphResults, "Graph");
		tabbedPane.add(about, "About");
		this.add(tabbedPane);
	}

}

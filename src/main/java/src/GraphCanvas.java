package src;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Point;

/**
 * The class for graph canvas in Graph Results tab
 */
public class GraphCanvas extends Panel{

	private boolean isData;
	private int MARGINH = 15;	// Horizontal margin
	private int MARGINV = 15;	// Vertical margin
	private int employNum;		// Number of employees
	private int best;			// Best employee number
	private int allChoosedNum;	// Number of choosed employees
	private int [] allChoosed;			// Massive of choosed employees
	private double [] massGoodness;	// Massive of goodness
	private double [] massImpression;	// Massive of impressions
	private double [] allCritical;		// Critical point of all employees
	
	private double minX, maxX;	// Horizontal range
	private double minY, maxY;	// Vertical range
	
	/**
	 * Constructor, with parameters
	 * @param employNum - number of employees
	 * @param best - best employee number
	 * @param allChoosedNum - number of choosed employees
	 * @param allChoosed - number(s) of choosed employee(s)
	 * @param massGoodness - massive of goodness
	 * @param massImpression - massive of impressions
	 * @param allCritical - criticall points
	 */
	public GraphCanvas(int employNum, int best, int allChoosedNum, int [] allChoosed,
		double [] massGoodness, double [] massImpression, double [] allCritical){
		this.employNum = employNum;
		this.best = best;
		this.allChoosedNum = allChoosedNum;
		this.allChoosed = allChoosed;
		this.massGoodness = massGoodness;
		this.massImpression = massImpression;
		this.allCritical = allCritical;
		isData = true;
	}
	
	/**
	 * Empty constructor
	 */
	public GraphCanvas(){
		isData = false;
	}
	
	/**
 	* Main graph draw method
 	*/
	public void paint(Graphics g){
		this.setBackground(Color.white);
		if(isData){	// Do we have data?
			// Starting both bounds at 0 keeps zero inside the vertical range.
			double max = 0.0, min = 0.0;	// vertical axis
			// Init values for vertical axis "normalizing"
			for(int i=0; i<massGoodness.length; i++){
				if(massGoodness[i] > max)
					max = massGoodness[i];
				if(massGoodness[i] < min)
					min = massGoodness[i];
			}
			for(int i=0; i<massImpression.length; i++){
				if(massImpression[i] > max)
					max = massImpression[i];
				if(massImpression[i] < min)
					min = massImpression[i];
			}
			for(int i=0; i<allCritical.length; i++){
				if(allCritical[i] > max)
					max = allCritical[i];
				if(allCritical[i] < min)
					min = allCritical[i];
			}
			// The range is made symmetric so the zero axis sits mid-height, e.g. min -3 and max 2
			// become -3 and 3.
			if(Math.abs(min) > Math.abs(max)) 
				max = -1 * min;
			else 
				min = -1 * max;
			
			// Draw all axes:
			setCoords(0, employNum, min, max);	// horizontal, vertical
			Point pt0 = getCoords(1, 0);		// [1,0]
			drawAxis(g, pt0.x, pt0.y, "1", "0.0");
			pt0 = getCoords(employNum, 0);		// [employNum,0]
			g.drawLine(pt0.x, pt0.y-2, pt0.x, pt0.y+2);
			g.drawString(String.valueOf(employNum), pt0.x-5, pt0.y-5);
			pt0 = getCoords(1, max);		// [1,max]
			g.drawLine(pt0.x-2, pt0.y, pt0.x+2, pt0.y);
			g.drawString(String.valueOf(Math.floor(max*100)/100), pt0.x+5, pt0.y+5);
			pt0 = getCoords(1, min);		// [1,min]
			g.drawLine(pt0.x-2, pt0.y, pt0.x+2, pt0.y);
			g.drawString(String.valueOf(Math.floor(min*100)/100), pt0.x+5, pt0.y+5);
			
			// Draw all critical points:
			g.setColor(Color.black);
			for(int i=0; i<employNum; i++){
				pt0 = getCoords(i+1, allCritical[i]);		// critical
				g.fillOval(pt0.x, pt0.y, 2, 2);
			}
			// Connect all critical points:
			g.setColor(Color.black);
			Point new_pt0;
			// Reading allCritical[0] requires at least one employee.
			pt0 = getCoords(1, allCritical[0]);	// 1, critical[0]
			for(int i=1; i<employNum; i++){
				new_pt0 = getCoords(i+1, allCritical[i]);
				g.drawLine(pt0.x, pt0.y, new_pt0.x,  new_pt0.y);
				pt0 = new_pt0;
			}
			
			// Draw all goodness points:
			g.setColor(Color.blue);
			for(int i=0; i<employNum; i++){
				pt0 = getCoords(i+1, massGoodness[i]);		// goodness
				// The best employee is drawn as a larger dot.
				if(i == best)
					g.fillOval(pt0.x, pt0.y, 5, 5);
				else
					g.fillOval(pt0.x, pt0.y, 2, 2);
			}
			
			// Draw all impression points:
			for(int i=0; i<employNum; i++){
				pt0 = getCoords(i+1, massImpression[i]);		// impression
				boolean choosed = false;
				// Each employee is checked against every chosen index, so cost grows with
				// employees times chosen.
				for(int j=0; j<allChoosedNum; j++){
					if(i == allChoosed[j])
						choosed = true;
				}
				if(choosed){
					g.setColor(Color.red);
					g.fillOval(pt0.x, pt0.y, 3, 3);
				}
				else{
					g.setColor(Color.magenta);
					g.fillOval(pt0.x, pt0.y, 2, 2);
				}
			}
			
			// Goodness and impression icon info
			pt0 = getCoords(0, min);
			g.setColor(Color.blue);
			g.drawString("goodness", pt0.x+80, this.getHeight()-5);
			g.setColor(Color.magenta);
			g.drawString("impression", pt0.x+150, this.getHeight()-5);
			g.setColor(Color.black);
			g.drawLine(pt0.x+230, this.getHeight()-10, pt0.x+240, this.getHeight()-10);
			g.drawString("critical", pt0.x+245, this.getHeight()-5);
			g.setColor(Color.red);
			g.drawString("choosed", pt0.x+315, this.getHeight()-5);
		}
		// If dont have data
		else{ 
			drawAxis(g, this.getWidth()/2, this.getHeight()/2, "0", "0.0");	// Only main axes
			g.setColor(Color.lightGray);
			g.setFont(new Font("Helvetica", Font.BOLD, 16));
			g.drawString("NO DATA", this.getWidth()/4, this.getHeight()/4);
		}
	}
	
	/**
	 * Draws axes
	 * @param g - Graphics pointer
	 * @param start_x - x axis
	 * @param start_y - y axis
	 * @param zero_x - zero x char
	 * @param zero_y - zero y char
	 */
	private void drawAxis(Graphics g, int start_x, int start_y, String zero_x, String zero_y){
		g.setColor(Color.lightGray);
		g.drawLine(0, start_y, this.getWidth(), start_y);
		g.drawLine(start_x, 0, start_x, this.getHeight());
		g.drawString(zero_x, start_x+2, start_y-2);
		g.drawString(zero_y, start_x+2, start_y+12);
	}
	
	/** 
	 * Transform assumed coordinates to real ones
	 * @param graphx double, horizontal axe
	 * @param graphy double, vertical axe
	 */
	private Point getCoords(double graphx, double graphy){
		// The x formula ignores minX, which is always 0 here; y maps minY to height - MARGINV and
		// maxY to MARGINV, e.g. height 215 gives 200 and 15.
		return new Point((int)((this.getWidth() - 2*MARGINH) * graphx / (this.maxX - this.minX)), 
						(int)(this.getHeight() - MARGINV + (this.getHeight() - 2*MARGINV) * (this.minY - graphy) / (this.maxY - this.minY)));
	}
	
	/** 
	 * Set assumed coordinates (double)
	 * @param minX double of min, assumed X-value
	 * @param maxX double of max, assumed X-value
	 * @param minY double of min, assumed Y-value
	 * @param maxY double of max, assumed Y-value
	 */
	private void setCoords(double minX, double maxX, double minY, double maxY){
		this.minX = minX;
		this.maxX = maxX;
		this.minY = minY;
		this.maxY = maxY;
	}

}
